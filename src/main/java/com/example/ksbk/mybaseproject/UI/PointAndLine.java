/*
 * Draws 4 dots joined by 3 lines on a horizontal axis. The first point dots are lit, and the lines
 * are lit up to index point-1+line, so line can light segments past the last lit dot. setStatus
 * stores both values and redraws; the view starts with one dot lit and no extra line.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.gartarex.taotao.R;

/**
 * 订单进度：4个点以线相连，前point个点点亮，其后再点亮line段线
 */
public class PointAndLine extends View {
    private static final int COUNT = 4;
    private int point = 1;
    private int line = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int onColor;

    public PointAndLine(Context context) {
        this(context, null);
    }

    public PointAndLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.colorAccent);
    }

    public void setStatus(int point, int line) {
        this.point = point;
        this.line = line;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, so each dot is half as tall as the view. Example:
        // at 400 by 40 the radius is 10, the step is (400-20)/3, about 126.7, and the dot centres
        // are at about 10, 136.7, 263.3 and 390.
        float radius = getHeight() / 4f;
        float cy = getHeight() / 2f;
        float step = (getWidth() - 2 * radius) / (COUNT - 1);
        paint.setStrokeWidth(radius / 2);
        for (int i = 0; i < COUNT - 1; i++) {
            paint.setColor(i < point - 1 + line ? onColor : Color.LTGRAY);
            canvas.drawLine(radius + i * step, cy, radius + (i + 1) * step, cy, paint);
        }
        // The dots are drawn after the lines, so they cover the line ends.
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < point ? onColor : Color.LTGRAY);
            canvas.drawCircle(radius + i * step, cy, radius, paint);
        }
    }
}
