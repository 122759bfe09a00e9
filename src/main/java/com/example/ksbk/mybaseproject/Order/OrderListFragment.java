/*
 * Fragment whose view is just the fragment_order_list layout inflated into the container, with
 * attaching left to the fragment manager as the false flag requires.
 */
package com.example.ksbk.mybaseproject.Order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.taotao.R;

public class OrderListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list,container,false);
    }
}
