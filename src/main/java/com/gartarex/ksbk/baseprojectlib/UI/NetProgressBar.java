/*
 * A caller ends the spinner with setResult: the bar hides itself and, when a listener is set,
 * reports the success flag with null data.
 */
package com.gartarex.ksbk.baseprojectlib.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.gartarex.ksbk.baseprojectlib.b.OnFinishResultListener;

/**
 * Spinner of the progress dialog; a result stops it and is reported to the listener.
 */
public class NetProgressBar extends ProgressBar {
    private OnFinishResultListener finishResultListener;

    public NetProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishResultListener(OnFinishResultListener listener) {
        this.finishResultListener = listener;
    }

    public void setResult(boolean success) {
        // Every call hides the bar and notifies again; nothing stops a second result from being
        // reported.
        setVisibility(GONE);
        if (finishResultListener != null) {
            finishResultListener.onFinishResult(success, null);
        }
    }
}
