/*
 * Hook that is given a MotionEvent and returns a boolean decision on intercepting it.
 */
package com.example.ksbk.mybaseproject.listener;

import android.view.MotionEvent;

public interface TouchInterceptor {

    boolean intercept(MotionEvent ev);

}
