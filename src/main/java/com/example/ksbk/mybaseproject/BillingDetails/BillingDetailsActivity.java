/*
 * Shows a paged list of account records in a pull-to-refresh list. onCreate binds the views and
 * installs the adapter. It wires the pull gesture to the adapter, and the adapter's refresh and
 * load-more callbacks to loadRecords. loadRecords posts a page number and feeds the reply back
 * into the adapter. The first load is started by autoRefresh once all of this wiring is in place.
 */
package com.example.ksbk.mybaseproject.BillingDetails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.BillingDetails.BillingDetailsBean;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class BillingDetailsActivity extends BasicActivity {
    BillingDetailsAdapter adapter;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout mPtr;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Sends the page number as last_number. On success the "list" array is parsed into
     * BillingDetailsBean items and handed to the adapter together with that same page number.
     */
    private void loadRecords(final int page) {
        createRequest("user/account_record", false)
                .addIntParam("last_number",page)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        JsonUtils.loadPageToManager(adapter,json,"list",page, BillingDetailsBean.class);
                    }

                    @Override
                    public void onRaw(String raw) {
                        // The refresh is ended here rather than in onResultSuccess, so it follows any
                        // raw reply, not only a parsed success. The super call keeps the base
                        // handling.
                        super.onRaw(raw);
                        mPtr.refreshComplete();
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        initToolbar("账单详细",true);
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout; everything below uses mPtr and mRecyclerView.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(context, R.color.gray_bg,  getResources().getDimensionPixelSize(R.dimen.item_interval), getResources().getDimensionPixelSize(R.dimen.item_interval)));
        adapter=new BillingDetailsAdapter(this,mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The pull gesture is sent to the adapter instead of calling loadRecords directly; the
        // listener below is where adapter requests become page loads.
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });
        // Refresh asks for the adapter's first page and load-more for its current page, so both
        // paths end in loadRecords.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onRefresh() {
                loadRecords(adapter.getFirstPage());
            }

            @Override
            public void onLoadMore() {
                loadRecords(adapter.getCurrentPage());
            }
        });
        // Runs last so the handler and listener above are already set when the first refresh
        // starts.
        mPtr.autoRefresh();
    }
}
