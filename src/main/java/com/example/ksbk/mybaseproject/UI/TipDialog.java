/*
 * Holds a Builder that is exactly AlertDialog.Builder and adds no behaviour of its own.
 */
package com.example.ksbk.mybaseproject.UI;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示对话框
 */
public class TipDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
