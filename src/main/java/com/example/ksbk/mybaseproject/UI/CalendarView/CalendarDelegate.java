/*
 * Declares three abstract day callbacks, each taking year, month and day; only onDayClick returns
 * a result, a boolean, to its caller.
 */
package com.example.ksbk.mybaseproject.UI.CalendarView;

public abstract class CalendarDelegate {

    public abstract boolean onDayClick(int year, int month, int day);

    public abstract void onDateSelected(int year, int month, int day);

    public abstract void onDateCancelled(int year, int month, int day);
}
