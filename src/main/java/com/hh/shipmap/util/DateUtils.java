package com.hh.shipmap.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in the device's time zone. The track and playback queries take
 * "yyyy-MM-dd HH:mm:ss"; day values are "yyyy-MM-dd".
 */
public class DateUtils {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowDate() {
        return getDate2String(System.currentTimeMillis(), DATE_TIME_PATTERN);
    }

    /**
     * Today, as "yyyy-MM-dd".
     */
    public static String getUpdateDay() {
        return getDate2String(System.currentTimeMillis(), DAY_PATTERN);
    }

    /**
     * The current time of day, as "HH:mm".
     */
    public static String getCurrentHourAndMin() {
        return getDate2String(System.currentTimeMillis(), "HH:mm");
    }

    /**
     * The given date, as "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * Formats a millisecond time stamp with the given pattern.
     */
    public static String getDate2String(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Start of a track query, as "yyyy-MM-dd HH:mm:ss": index is the position picked in the
     * period list (R.array.time_content), and position n goes back n + 1 days from now
     * (0 = the last 24 hours).
     */
    public static String setEndDate(int index) {
        long days = Math.max(index, 0) + 1;
        return getDate2String(System.currentTimeMillis() - days * 24L * 60 * 60 * 1000, DATE_TIME_PATTERN);
    }
}
