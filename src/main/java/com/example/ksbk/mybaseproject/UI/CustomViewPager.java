/*
 * Both touch handlers defer to ViewPager only while slideable is true. Otherwise the pager neither
 * intercepts nor consumes touches, so children and parents still get them and pages change only
 * through calls such as setCurrentItem.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gartarex.taotao.R;

/**
 * ViewPager with swiping off unless slideable is set, either by the slideable attribute or by
 * setSlideAble.
 */
public class CustomViewPager extends ViewPager {

    private boolean slideable = false;

    public CustomViewPager (Context context){
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CustomViewPager);
        // The attribute defaults to false, matching the field's initial value.
        slideable = typedArray.getBoolean(R.styleable.CustomViewPager_slideable,false);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (slideable) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false leaves the gesture with the child views.
        return  false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slideable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * Applies from the next touch event; no layout or redraw is needed.
     */
    public void setSlideAble(boolean slide) {
        slideable = slide;
    }
}
