/*
 * Converts between time strings and epoch milliseconds using a caller-given SimpleDateFormat
 * pattern with Chinese locale conventions.
 */
package com.brilanix.mobile.baselibrary.support.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换
 */
public class TimeUtil {

    /**
     * 按格式把时间字符串转为毫秒，无法解析时返回0
     */
    public static long timeString2long(String time, String pattern) {
        try {
            // A new formatter on each call means no formatter is shared between threads.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // A result of 0 cannot be told apart from a time that parses to the epoch itself.
            return 0;
        }
    }

    /**
     * 按格式把毫秒转为时间字符串
     */
    public static String Long2DataString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
