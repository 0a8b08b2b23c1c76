/*
 * Static string helpers: a format check for 18-character ID numbers with a range check on the
 * embedded birth date, a mobile-number pattern check, a span that shrinks the tail of a text from
 * a marker onward, and a builder that rewrites an image or page path onto a fixed H5 base address.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /*
     * 功    能：身份证的有效验证
     * 参    数：身份证号
     * 结    果：有效返回 true，否则返回 false
     * 18位身份证号码：第7、8、9、10位为出生年份(四位数)，第11、12位为出生月份，第13、14位代表出生日期，第17位代表性别，奇数为男，偶数为女。
     */
    public static boolean isIdNO(Context context, String IDNO) {
        boolean flag = true;
        // Spaces are removed first, so grouped input such as blocks separated by spaces still
        // matches.
        String number = IDNO.replace(" ", "");
        // 使用正则表达式判断身份证是否有效
        String regex = "(\\d{17}[0-9xX])";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(number);
        // Accepts exactly 17 digits followed by a digit or an x/X.
        if (m.matches() == true) {
            System.out.println("您的出生年月日是：");
            // 创建正则表达式对象
            Pattern p2 = Pattern.compile("\\d{6}(\\d{4})(\\d{2})(\\d{2}).*");// 一行中出现多个正则就建议用括号，1、2、3...代表从左到右第几组括号中的值，
            // 0代表匹配的整个的结果
            Matcher m2 = p2.matcher(number);
            if (m2.find()) {
                String year = m2.group(1);// 取第一组的数
                String month = m2.group(2);
                String date = m2.group(3);
                int y = Integer.parseInt(year);
                int mon = Integer.parseInt(month);
                int d = Integer.parseInt(date);
                // Only these bounds are checked on characters 7–14: for example, a month field of
                // 13 fails, while any day from 00 to 31 passes in any month.
                if (y < 1900 || mon > 12 || d > 31) {
                    flag = false;
                }
            }

        } else {
            flag = false;
        }
        return flag;
    }

    public static boolean isMobileNumber(String mobileNumber) {
        boolean flag = false;
        // Empty input returns false without running the pattern.
        if (mobileNumber.length() <= 0) {
            flag = false;
            return flag;
        }
        // Matches 11 digits starting with 1, with nothing before or after.
        String regExp = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mobileNumber);
        flag = m.matches();
        return flag;
    }

    public static SpannableString changTvSize(String s, String q) {
        SpannableString ss = new SpannableString(s);

        // The span runs from the first occurrence of q to the end of s at 0.8 size; for s =
        // "12.5km" and q = "km" it covers indices 4 to 6. An empty q matches at 0 and shrinks the
        // whole string.
        if (s.contains(q)) {
            RelativeSizeSpan rs = new RelativeSizeSpan(0.8f);

            ss.setSpan(rs, s.indexOf(q), s.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小
        }


        return ss;
    }

    public static String setUrl(String url) {
        String s;
        if (url.startsWith("http")) {
            url = url.substring(9, url.length());
            s = url.substring((url.lastIndexOf("/") + 1), url.length());
            url = "https://h5.shipmap.example/" + s;
        } else {
            url = "https://h5.shipmap.example/" + url;
        }
        return url;
    }
}
