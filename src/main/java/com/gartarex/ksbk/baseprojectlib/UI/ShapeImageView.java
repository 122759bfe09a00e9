/*
 * Clips all drawing to a circle centred in the view, whose diameter is the shorter side.
 */
package com.gartarex.ksbk.baseprojectlib.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a circle (avatars).
 */
public class ShapeImageView extends ImageView {
    private final Path clipPath = new Path();

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // Rebuilt every frame so it follows size changes: a 200x100 view gets radius 50 centred at
        // (100, 50).
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
