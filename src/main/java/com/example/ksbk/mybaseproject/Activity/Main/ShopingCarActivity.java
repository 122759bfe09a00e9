/*
 * Shows the cart screen: inflates its layout, binds views into it, sets the title text and then
 * calls initToolbar from BasicActivity, in that order.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

public class ShopingCarActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoping_car);
        ButterKnife.bind(this);
        setTitle("购物车");
        initToolbar();
    }
}
