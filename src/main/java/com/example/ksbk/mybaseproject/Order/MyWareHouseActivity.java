/*
 * Lists the user's orders in a paged recycler screen. createRequest builds an "order/order_list"
 * request for a page, and onDataLoaded passes the returned JSON's "order_list" array into the
 * adapter as MyWareHouseOrder items. Tapping a row opens OrderDetailActivity for that order. The
 * list refreshes on every resume, so coming back from the detail screen reloads it.
 */
package com.example.ksbk.mybaseproject.Order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ksbk.mybaseproject.BaseActivity.SimpleRecyclerActivity;
import com.example.ksbk.mybaseproject.Bean.Order.MyWareHouseOrder;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class MyWareHouseActivity extends SimpleRecyclerActivity {

    /**
     * Read from the "sourceType" intent extra in initViews; it is null when the launching intent
     * has no such extra.
     */
    String sourceType;
    @Override
    protected RequestParams createRequest(int page) {
        // The page goes as last_number, so each load-more asks for the next page.
        return ApiRequests.createUserRequest("order/order_list",context).addIntParam("last_number", page);
    }

    @Override
    protected void onDataLoaded(LoadMoreAdapter adapter, String json, int page) {
        LogUtil.log("我的仓库="+json);
        JsonUtils.loadPageToManager(adapter, json, "order_list", page, MyWareHouseOrder.class);
    }

    @Override
    protected void initViews() {
        initToolbar(R.string.mywarehouse, true);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter itemAdapter, View view, int position, Object data) {
                // The cast holds because onDataLoaded loads this adapter only with
                // MyWareHouseOrder items.
                MyWareHouseOrder order = (MyWareHouseOrder) data;
                OrderDetailActivity.start(context,order.getOrderId());
            }
        });
        sourceType = getIntent().getStringExtra("sourceType");
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        return new MyWareHouseAdapter(context, recycler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume too, so this pull-to-refresh also performs the screen's initial
        // load.
        ptrlayout.autoRefresh();
    }
}
