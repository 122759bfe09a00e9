/*
 * Each activity is added to AppManager in onCreate and removed in onDestroy, and context is set to
 * the activity itself for subclasses to use.
 */
package com.gartarex.ksbk.baseprojectlib.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gartarex.ksbk.baseprojectlib.util.AppManager;

/**
 * Registers every activity with AppManager while it lives.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set before subclass code runs after super.onCreate, so subclasses can use it
        // at once.
        context = this;
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * Receives AppManager.sendEvent.
     */
    public void onEvent(int event) {
    }
}
