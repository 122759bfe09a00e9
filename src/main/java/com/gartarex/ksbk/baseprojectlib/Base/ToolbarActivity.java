/*
 * Wraps each page in a frame whose Toolbar becomes the action bar, with the page's own layout
 * inflated into the frame's content area. Every initToolbar overload ends in the CharSequence one,
 * which styles the toolbar from AppConfig and installs it. All of them need setContentView to have
 * run first, since toolbar is only set there. The home button that back=true shows finishes the
 * page.
 */
package com.gartarex.ksbk.baseprojectlib.Base;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.gartarex.ksbk.baseprojectlib.AppConfig;
import com.gartarex.ksbk.baseprojectlib.R;

/**
 * Puts the page's layout under a Toolbar, which initToolbar makes the action bar.
 */
public class ToolbarActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.base_toolbar_activity);
        toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        // attachToRoot is true, so the root of layoutResID becomes a child of base_content.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content), true);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void initToolbar() {
        initToolbar(getTitle(), true);
    }

    protected void initToolbar(int titleRes, boolean back) {
        initToolbar(getString(titleRes), back);
    }

    protected void initToolbar(CharSequence title, boolean back) {
        setTitle(title);
        if (AppConfig.textColor != 0) {
            toolbar.setTitleTextColor(AppConfig.textColor);
        }
        // setSupportActionBar comes before getSupportActionBar, so the bar returned is the one
        // built from this toolbar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(back);
        if (AppConfig.backIconRes != 0) {
            actionBar.setHomeAsUpIndicator(AppConfig.backIconRes);
        }
    }

    // Once the Toolbar holds a title, appcompat passes no later title to it: every setTitle of the page goes here.
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
