/*
 * Turns dates and Unix timestamps given in seconds into display strings, and splits a
 * dash-separated date into numbers. The timestamp methods return an empty string instead of
 * throwing when the input is not a number.
 */
package com.example.ksbk.mybaseproject.util;

import com.gartarex.ksbk.baseprojectlib.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {
    public static String formatDate(int year, int month, int day, String outputPattern) {
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, so the 1-based month is shifted: month 3 becomes index 2,
        // which is March. Hours, minutes and seconds keep the current time.
        cal.set(year, month - 1, day);
        SimpleDateFormat format = new SimpleDateFormat(outputPattern);
        return format.format(cal.getTime());
    }

    public static String formatTimestamp(String timestamp, String pattern) {
        String formatedTime = "";
        try {
            // Seconds are multiplied by 1000 to get milliseconds. A null or non-numeric string
            // throws NumberFormatException, which leaves the result empty.
            Date date = new Date(Long.parseLong(timestamp) * 1000);
            formatedTime = new SimpleDateFormat(pattern).format(date.getTime());
        } catch (NumberFormatException e) {

        }
        return formatedTime;
    }

    /**
     * 根据yyyy-MM-dd格式，返回 [年,月,日]
     */
    public static List<Integer> parseDateParts(String date) {
        // Only the first three pieces are read. Fewer than three pieces throws
        // ArrayIndexOutOfBoundsException, and a non-numeric piece throws NumberFormatException.
        String[] dateStrings = date.split("-");
        List<Integer> result = new ArrayList<>();
        result.add(Integer.parseInt(dateStrings[0]));
        result.add(Integer.parseInt(dateStrings[1]));
        result.add(Integer.parseInt(dateStrings[2]));
        return result;
    }

    public static String formatRelativeTime(String timestamp) {
        String formatedTime = "";
        Calendar today = Calendar.getInstance();
        // Zeroing the time fields here, and the milliseconds on the next line, gives the start of
        // the current local day to compare against.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        long midNightTime = today.getTimeInMillis(); // 本地时区的当天零点

        try {
            Date checkDate = new Date(Long.valueOf(timestamp) * 1000);

            // 判断是否是当天
            if (checkDate.getTime() > midNightTime) {
                formatedTime = new SimpleDateFormat("HH:mm").format(checkDate.getTime());
            } else if (checkDate.getTime() + 1000 * 60 * 60 * 24 > midNightTime) {
                // Reached when the time falls within the 24 hours before midnight. A day in
                // milliseconds still fits in an int.
                formatedTime = "昨天";
            } else {
                // 判断是否是今年
                if (checkDate.getTime() + 1000L * 60 * 60 * 24 * 365 > midNightTime) {
                    formatedTime = new SimpleDateFormat("MM-dd").format(checkDate.getTime());
                } else {
                    formatedTime = new SimpleDateFormat("yyyy-MM-dd").format(checkDate.getTime());
                }
            }
        } catch (NumberFormatException e) {
            LogUtil.logException(e);
        }
        return formatedTime;
    }
}
