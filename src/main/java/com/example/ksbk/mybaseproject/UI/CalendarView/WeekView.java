/*
 * Draws seven weekday labels, one centred in each seventh of the width, in the same order as
 * CalendarView's columns, with Sunday at index 0.
 */
package com.example.ksbk.mybaseproject.UI.CalendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.gartarex.taotao.R;

/**
 * The weekday header above a CalendarView: seven columns from Sunday to Saturday.
 */
public class WeekView extends View {

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.text_normal_66));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        // ascent is negative, so this baseline centres the text vertically in the view's height.
        float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            // Each label is centred in column i, the same column centre that CalendarView uses for
            // its days.
            canvas.drawText(WEEKDAYS[i], cellWidth * i + cellWidth / 2, baseline, paint);
        }
    }
}
