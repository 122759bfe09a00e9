/*
 * Draws the month as a grid of 7 columns by 6 rows. Day d goes to cell offset+d-1, where offset is
 * getFirstWeekday minus one, and taps use the same cell layout in reverse. Whether a day is marked
 * is asked of the delegate's onDayClick on every draw and on every tap, so the delegate holds the
 * selection state and calls invalidate through setSelectedManager.
 */
package com.example.ksbk.mybaseproject.UI.CalendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.gartarex.taotao.R;

import java.util.Calendar;

/**
 * Shows the current month in a grid of six weeks, Sunday first. A day for which the delegate's
 * onDayClick returns true is drawn marked; a tap on a day reports onDateSelected for a marked day
 * and onDateCancelled otherwise. month is 1-based throughout.
 */
public class CalendarView extends View {

    private final int year;
    /**
     * Calendar.MONTH counts from 0, so one is added. Year and month are fixed when the view is
     * built, so the view always shows the month current at that time.
     */
    private final int month;
    private CalendarDelegate delegate;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(getResources().getColor(R.color.colorAccent));
    }

    public void setSelectedManager(CalendarDelegate delegate) {
        this.delegate = delegate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        // Example: if getFirstWeekday gives 4, day 1 goes to cell 3 (row 0, column 3), and day 10
        // goes to cell 12 (row 1, column 5).
        int offset = CalendarUtils.getFirstWeekday(year, month) - 1;
        int days = CalendarUtils.getDaysInMonth(year, month);
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float cx = cellWidth * (cell % 7) + cellWidth / 2;
            float cy = cellHeight * (cell / 7) + cellHeight / 2;
            boolean marked = delegate != null && delegate.onDayClick(year, month, day);
            if (marked) {
                // The radius is half the smaller cell side minus 4 px, so the circle stays inside
                // its cell.
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2 - 4, markPaint);
            }
            textPaint.setColor(getResources().getColor(marked ? R.color.white : R.color.black_text));
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down and centres the digits on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && delegate != null) {
            // This undoes onDraw's layout: row times 7 plus column. With cells 50 wide and 100
            // tall, a tap at (120, 250) gives row 2 and column 2, which is cell 16; with offset 3
            // that is day 14.
            int cell = (int) (event.getY() / (getHeight() / 6f)) * 7 + (int) (event.getX() / (getWidth() / 7f));
            int day = cell - (CalendarUtils.getFirstWeekday(year, month) - 1) + 1;
            // Taps on the empty cells before day 1 or after the last day fall outside this range
            // and are ignored.
            if (day >= 1 && day <= CalendarUtils.getDaysInMonth(year, month)) {
                if (delegate.onDayClick(year, month, day)) {
                    delegate.onDateSelected(year, month, day);
                } else {
                    delegate.onDateCancelled(year, month, day);
                }
            }
        }
        // Every event is consumed, including ACTION_DOWN, which the view needs so that the
        // matching ACTION_UP is delivered to it.
        return true;
    }
}
