/*
 * A RatingBar with one extra method that passes rating changes to a simpler listener that takes
 * only the new value.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分条
 */
public class RatingBarPlus extends RatingBar {
    public RatingBarPlus(Context context) {
        super(context);
    }

    public RatingBarPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressCHangeListener(final OnProgressChangeListener listener) {
        // This replaces any change listener set earlier. The rating is passed on whatever fromUser
        // is, so changes made in code are reported too.
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onProgressChanged(rating);
            }
        });
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(float progress);
    }
}
