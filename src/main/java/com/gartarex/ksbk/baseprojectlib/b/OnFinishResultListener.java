/*
 * Receives an operation's outcome; NetProgressBar always passes null data.
 */
package com.gartarex.ksbk.baseprojectlib.b;

public interface OnFinishResultListener {
    void onFinishResult(boolean result, Object data);
}
