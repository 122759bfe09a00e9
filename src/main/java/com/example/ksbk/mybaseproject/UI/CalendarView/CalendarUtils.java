/*
 * Static helpers for laying out a month: the number of days in a 1-based month under Gregorian
 * leap-year rules, and the weekday on which that month's first day falls.
 */
package com.example.ksbk.mybaseproject.UI.CalendarView;

import java.util.Calendar;

public class CalendarUtils {

    // month is 1-based (1 = January); returns -1 for an invalid month
    public static int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Leap years are divisible by 4 but not by 100, unless also divisible by 400: 2024
                // gives 29, 1900 gives 28, 2000 gives 29.
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
                        ? 29
                        : 28;
            default:
                return -1;
        }
    }

    public static int getFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based month is shifted down; the result is a
        // DAY_OF_WEEK constant, from SUNDAY as 1 to SATURDAY as 7.
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
