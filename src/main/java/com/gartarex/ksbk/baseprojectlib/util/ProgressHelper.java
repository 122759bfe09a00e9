/*
 * The single dialog lives in a static field. showSuccess and showFailure turn it into a result and
 * close it after a delay on the main-thread handler, and dismiss both cancels that delay and
 * removes the dialog.
 */
package com.gartarex.ksbk.baseprojectlib.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.gartarex.ksbk.baseprojectlib.UI.NetProgressFragment;

/**
 * The loading dialog: one NetProgressFragment over AppManager's current activity.
 */
public class ProgressHelper {
    private static NetProgressFragment dialog;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public static void show(String message, boolean cancelable) {
        dismiss();
        Activity activity = AppManager.getInstance().getCurrentActivity();
        // With no current activity, a non-FragmentActivity, or one that is finishing, nothing is
        // shown and dialog stays null, so later result calls do nothing.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            dialog = new NetProgressFragment();
            dialog.setDialogCancelable(cancelable);
            dialog.showWithMessage(((FragmentActivity) activity).getSupportFragmentManager(), "progress", message);
        }
    }

    public static void dismiss() {
        // Because show calls dismiss first, a close scheduled for an earlier result can never hit
        // the dialog that replaced it.
        handler.removeCallbacks(dismissRunnable);
        if (dialog != null) {
            // A dialog whose screen is gone has no FragmentManager any more: it is simply dropped.
            if (dialog.getFragmentManager() != null) {
                dialog.dismissAllowingStateLoss();
            }
            dialog = null;
        }
    }

    // The result stays on screen for a moment, then the dialog closes.
    public static void showSuccess(String message) {
        if (dialog != null) {
            dialog.showSuccess(message);
            // Two results in a row post two closes; the first one's dismiss removes the second.
            handler.postDelayed(dismissRunnable, 1500);
        }
    }

    public static void showFailure(String message) {
        if (dialog != null) {
            dialog.showFailure(message);
            handler.postDelayed(dismissRunnable, 1500);
        }
    }
}
