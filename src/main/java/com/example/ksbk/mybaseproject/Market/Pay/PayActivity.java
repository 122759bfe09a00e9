/*
 * Payment screen that so far only runs the base activity's creation, with no layout or views of
 * its own.
 */
package com.example.ksbk.mybaseproject.Market.Pay;

import android.os.Bundle;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;

/**
 * 支付页面
 */
public class PayActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
