/*
 * Date and time helpers shared across the app: default-locale SimpleDateFormat constants,
 * conversions between strings, Date objects and timestamps, day arithmetic, and a countdown for a
 * verification-code button. Units differ by method: convertDateToTimeStamp,
 * convertTimeStampToDate, convertTimeStampToString, convertTimeStampToYears and
 * getTodayNightTimeStamp work in seconds, while getDateString, compareTimeStamp, getNowDateStamp
 * and dateToLong work in milliseconds. Most parse helpers return an empty string, the current time
 * or false on bad input instead of throwing.
 */
package com.hh.shipmap.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtil {
    /**
     * Shared pattern instances; pass these into convertDateToString, convertStringToDate or
     * convertTimeStampToString rather than building new ones.
     */
    public static final SimpleDateFormat MMM_DDD_FORMAT = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static final SimpleDateFormat MYYYYM_MDD_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static final SimpleDateFormat MYYYY_MM_DD_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat MYYYYM_MDD_SLASH_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public static final SimpleDateFormat MM_MDDHHMM_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat MM_MDDHHMMSS_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat MYYYYM_MDDHHMMSS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat MYYYYM_MDDHHMM_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat MHHMMSS_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat MYYYYM_MDD_POINT_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static final SimpleDateFormat MYYYYM_MDDHHMM_SLASH_FORMAT = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.getDefault());
    public static final SimpleDateFormat MYYYYM_MDDHHMMSS_SLASH_FORMAT = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat MHHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat MHHMMSS_CHINES_FORMAT = new SimpleDateFormat("HH小时mm分ss秒", Locale.getDefault());
    public static final SimpleDateFormat MMMSS_CHINES_FORMAT = new SimpleDateFormat("mm分ss秒", Locale.getDefault());
    public static final SimpleDateFormat MSS_CHINES_FORMAT = new SimpleDateFormat("ss秒", Locale.getDefault());


    /**
     * 将毫秒时间戳格式化为 yyyyMMddHHmmss 字符串
     *
     * @param timeMillis 毫秒级时间戳
     * @return 时间字符串
     */
    public static String getDateString(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Formats in the default time zone into 14 characters; compareDate cuts strings of this
        // length down to their first 8 characters.
        String dateString = simpleDateFormat.format(timeMillis);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("Format To String(Date):" + dateString);
        System.out.println("Format To Date:" + date);
        return dateString;
    }

    /**
     * 获取当前年月日
     */
    public static String getDateYMD() {
        Date date = new Date(System.currentTimeMillis());
        return TimeUtil.MYYYY_MM_DD_FORMAT.format(date);
    }

    /***
     * 获取指定日期的前一天
     */
    public static String getPerDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        } else {
            try {
                // Parses as yyyy-MM-dd, so the time of day is midnight; text that cannot be parsed
                // returns "" through the catch below.
                long l = TimeUtil.MYYYY_MM_DD_FORMAT.parse(time).getTime();
                // Subtracts 86,400,000 ms, which is one day; the product fits in an int.
                long l2 = l - 24 * 60 * 60 * 1000;
                return TimeUtil.MYYYY_MM_DD_FORMAT.format(new Date(l2));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /***
     * 获取指定日期的后一天
     */
    public static String getNextDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        } else {
            try {
                long l = TimeUtil.MYYYY_MM_DD_FORMAT.parse(time).getTime();
                // Adds the same 86,400,000 ms, giving the following day in yyyy-MM-dd form.
                long l2 = l + 24 * 60 * 60 * 1000;
                return TimeUtil.MYYYY_MM_DD_FORMAT.format(new Date(l2));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
    }


    /**
     * 比较两个 Date 天数 (date2 - date1)
     *
     * @param date1 起始时间
     * @param date2 结束时间
     */
    public static int compareDate(String date1, String date2) {
        // A 14-character yyyyMMddHHmmss value keeps only its yyyyMMdd part, so both sides compare
        // at midnight.
        if (date1.length() == 14) {
            date1 = date1.substring(0, 8);
        }
        if (date2.length() == 14) {
            date2 = date2.substring(0, 8);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date mDate1 = new Date();
        // If parsing fails, the current time stays in mDate1, and the same applies to mDate2
        // below.
        try {
            mDate1 = simpleDateFormat.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date mDate2 = new Date();
        try {
            mDate2 = simpleDateFormat.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(mDate1);
        cal2.setTime(mDate2);

        // The millisecond difference is divided by 86,400,000 and truncated toward zero, so it
        // gives whole days, negative when date2 is earlier.
        return (int) ((cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 3600 * 24));
    }

    /**
     * 比较两个时间戳相差的天数 (currentStamp - lastStamp)
     *
     * @param lastStamp 起始时间
     * @param currentStamp 结束时间
     */
    public static int compareTimeStamp(long lastStamp, long currentStamp) {

        // Takes milliseconds; a gap of 36 hours gives 1, and a gap of minus 36 hours gives -1.
        return (int) ((currentStamp - lastStamp) / (1000 * 3600 * 24));
    }

    /**
     * 时间转换为时间戳
     *
     * @param time
     */
    public static long convertDateToTimeStamp(Date time) {
        // Integer division drops the milliseconds, so 1,500 ms becomes 1 second.
        long timeStamp = time.getTime() / 1000;
        return timeStamp;

    }

    /**
     * 时间戳转换为时间
     *
     * @param timestamp
     */
    public static Date convertTimeStampToDate(long timestamp) {

        // Takes seconds; the multiplication is done in long because timestamp is a long.
        Date date = new Date(timestamp * 1000);
        return date;
    }

    /**
     * 时间转换为字符串
     *
     * @param time
     * @param simpleDateFormat 日期格式
     */
    public static String convertDateToString(Date time, SimpleDateFormat simpleDateFormat) {

        String date = simpleDateFormat.format(time);

        return date;
    }

    /**
     * 字符串转换为时间
     *
     * @param dateString
     * @param sd 日期格式
     */
    public static Date convertStringToDate(String dateString, SimpleDateFormat sd) {

        ParsePosition pos = new ParsePosition(0);
        // This overload returns null instead of throwing when the text does not match, and it may
        // stop early, ignoring any trailing text.
        Date strtodate = sd.parse(dateString, pos);
        return strtodate;
    }


    /**
     * 时间戳转换为字符串
     *
     * @param time
     * @param tempDate 时间格式
     */

    public static String convertTimeStampToString(long time, SimpleDateFormat tempDate) {
        // time is in seconds, as convertTimeStampToDate expects.
        Date date = convertTimeStampToDate(time);
        String curTime = tempDate.format(date);
        return curTime;

    }

    public static Date getShortDateInstance(int year, int month, int dayOfMonth) {
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based here, while Calendar months start at 0.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        date = calendar.getTime();
        return date;
    }

    public static Date getLongDateInstance(int year, int month, int dayOfMonth, int hour, int minute) {
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        date = calendar.getTime();
        return date;
    }

    public static Date getNowShortDateInstance() {
        Calendar cal = Calendar.getInstance();
        // The three-field GregorianCalendar constructor leaves the time fields at zero, which
        // gives today at midnight.
        GregorianCalendar calendar = new GregorianCalendar(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        return calendar.getTime();
    }

    public static long getNowDateStamp() {
        Date date = Calendar.getInstance().getTime();
        return date.getTime();
    }

    public static int convertTimeStampToYears(long timeStamp) {
        // Takes seconds and scales both ends to milliseconds for compareTimeStamp, giving whole
        // days elapsed until now.
        int day = compareTimeStamp(timeStamp * 1000L, (convertDateToTimeStamp(new Date())) * 1000L);
        // day / 365 + 1 with a floor of 1: 400 days gives 2, 0 days gives 1, and a future stamp of
        // minus 400 days gives 0, which is raised to 1.
        return day / 365 + 1 < 1 ? 1 : day / 365 + 1;
    }

    public static int getTodayNightTimeStamp() {
        Calendar cal = Calendar.getInstance();
        // Hour 24 rolls over to midnight at the start of the next day, because Calendar is lenient
        // by default.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Returns seconds as an int.
        return (int) (cal.getTimeInMillis() / 1000);
    }

    /*
    * 将String类型的date转成long类型
    * format(格式): yyyy-MM-dd HH:mm:ss
    */
    public static long dateToLong(String date, String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date dateTime = new Date();

        try {
            // On a parse failure the current time, set above, is returned instead.
            dateTime = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime.getTime();
    }

    /**
     * 获取验证码按钮的倒计时
     */
    public class TimerCount extends CountDownTimer {  //参数 总共的时间，每次减少的时间
        private Button btn;

        public TimerCount(long millisInFuture, long countDownInterval, Button button) {
            super(millisInFuture, countDownInterval);
            this.btn = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //每隔x秒执行的动作
            btn.setClickable(false);  //设置失效
            // Shows whole seconds left, so 59,500 ms displays as 59.
            btn.setText("重新获取" + millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            btn.setClickable(true);
            btn.setText("获取验证码");

        }
    }

    /**
     * 时间（yyyy-MM-dd HH:mm:ss，或只有日期）是否早于现在；无法解析时按未过期处理。
     */
    public static boolean isExpired(String time) {
        try {
            // Strings longer than 10 characters are read with the time of day; shorter ones parse
            // to midnight, so a date counts as expired once its day has started. A null time also
            // lands in the catch.
            SimpleDateFormat format = time.length() > 10 ? MYYYYM_MDDHHMMSS_FORMAT : MYYYY_MM_DD_FORMAT;
            return format.parse(time).getTime() < System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }
}
