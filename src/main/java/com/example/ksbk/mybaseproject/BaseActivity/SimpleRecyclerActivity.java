/*
 * Base for paged list screens. onCreate binds the pull-to-refresh layout and the RecyclerView,
 * installs the adapter from createAdapter, and connects pull-to-refresh and the adapter's load
 * events to loadPage. loadPage builds the request with the subclass's createRequest(page) and
 * hands successful results to onDataLoaded. It marks the adapter failed on error and ends the
 * refresh animation on each raw response. Subclasses supply the four abstract methods; initViews
 * runs last, after the adapter exists.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 简单列表基类:PtrClassicFrameLayout->Recyclerview,LoadMoreAdapter
 */

public abstract class SimpleRecyclerActivity extends BasicActivity {

    @BindView(R.id.recycler)
    protected RecyclerView recycler;
    @BindView(R.id.ptrlayout)
    protected PtrClassicFrameLayout ptrlayout;
    /**
     * Created once in onCreate by createAdapter and shared by the refresh handler, the load
     * listener and every request callback.
     */
    protected LoadMoreAdapter adapter;

    //create view in method initViews
    protected abstract void initViews();

    //create request with page
    protected abstract RequestParams createRequest(int page);

    //create adapter
    protected abstract LoadMoreAdapter createAdapter();

    //deal with data received
    protected abstract void onDataLoaded(LoadMoreAdapter adapter, String result, final int page);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_recyclerview);
        ButterKnife.bind(this);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent,
                getResources().getDimensionPixelSize(R.dimen.item_interval),
                getResources().getDimensionPixelSize(R.dimen.item_interval)));

        adapter = createAdapter();
        recycler.setAdapter(adapter);

        ptrlayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });

        adapter.setLoadMoreListener(new LoadMoreListener() {

            @Override
            public void onRefresh() {
                // Reload asks for the first page again.
                loadPage(adapter.getFirstPage());
            }

            @Override
            public void onLoadMore() {
                // Takes the page from the adapter, so the adapter does the page counting; this
                // class never changes the page number.
                loadPage(adapter.getCurrentPage());
            }
        });

        initViews();
    }

    /**
     * page is final so that the callback reports the page it was requested for, even if the
     * adapter has moved on in the meantime.
     */
    private void loadPage(final int page) {
        createRequest(page).get(new ApiRequests.ResponseCallback() {

            @Override//data deal in abstract method 'onDataLoaded'
            public void onResultSuccess(String result) {
                onDataLoaded(adapter, result, page);


            }

            @Override
            public void onResultFault(String errCode, String errStr) {
                super.onResultFault(errCode, errStr);
                // Lets the adapter show its failed state; onDataLoaded is not called for this
                // page.
                adapter.loadFailed();
            }

            @Override
            public void onRaw(String result) {
                // super.onRaw runs first, then ptrlayout.refreshComplete().
                super.onRaw(result);
                ptrlayout.refreshComplete();
            }
        });
    }
}
