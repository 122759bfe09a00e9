/*
 * Hosts a single ShipingOrderListFragment in R.id.content, under a toolbar titled with the
 * shipping order list string.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.os.Bundle;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

public class ShipListActivity extends BasicActivity {

    /**
     * Holds either the fragment that the FragmentManager restored or the new one added in
     * onCreate.
     */
    ShipingOrderListFragment orderListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_list);
        initToolbar(R.string.ship_order_list, true);
        // A recreated activity gets its fragment back from the saved state; only a first start adds one.
        orderListFragment = (ShipingOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (orderListFragment == null) {
            orderListFragment = new ShipingOrderListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content,orderListFragment).commit();
        }
    }
}
