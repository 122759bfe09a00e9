/*
 * Converts epoch seconds to text and reads the clock in seconds.
 */
package com.gartarex.ksbk.baseprojectlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times are epoch seconds, as the server sends them.
 */
public class TimeUtil {

    public static String format(long seconds, String pattern) {
        // Formats in the device's default zone: 86400 with yyyy-MM-dd gives 1970-01-02 in UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static long currentTime() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }
}
