package com.example.ksbk.mybaseproject.Transhipment;

import android.os.Bundle;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

/**
 * Hosts the shipment order list fragment inside R.id.content.
 */
public class ShipListActivity extends BasicActivity {

    ShipingOrderListFragment orderListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_list);
        initToolbar(R.string.ship_order_list, true);
        orderListFragment = new ShipingOrderListFragment();
        // Adds a new fragment every time onCreate runs.
        getSupportFragmentManager().beginTransaction().add(R.id.content,orderListFragment).commit();
    }
}
