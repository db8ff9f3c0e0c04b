/*
 * Formats and parses dates with Locale.CHINA in the device's default time zone.
 */
package com.zendatia.hxsdlibrary.Common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateTimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间转为 "yyyy-MM-dd HH:mm"（日期与时间之间有一个空格）
     */
    public static String getDateToString(long millis) {
        // A new formatter is made on each call because SimpleDateFormat keeps state between calls;
        // for example, 0 gives "1970-01-01 08:00" on a UTC+8 device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String getCurTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 按格式转换日期；"FULL" 为完整的日期（如 2018年6月6日星期三）
     */
    public static String dateToString(Date date, String pattern) {
        if ("FULL".equals(pattern)) {
            // FULL uses the locale's long date form instead of a pattern.
            return DateFormat.getDateInstance(DateFormat.FULL, Locale.CHINA).format(date);
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * exptime（yyyy-MM-dd HH:mm:ss）还在当前时间之后时返回 true
     */
    public static boolean compareNowTime(String exptime) {
        try {
            // A time equal to or before now gives false. So does text that does not parse, for
            // example "2018-06-06", which lacks the time part.
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(exptime).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
