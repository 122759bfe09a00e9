/*
 * Only forwards onCreate to the base activity and sets no layout, so the screen shows no content
 * of its own.
 */
package com.example.ksbk.mybaseproject.Order;

import android.os.Bundle;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;

public class OrderListActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
