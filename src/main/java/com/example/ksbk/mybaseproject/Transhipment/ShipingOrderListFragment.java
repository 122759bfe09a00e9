/*
 * Shows the user's shipping orders in a pull-to-refresh list that loads more orders as the user
 * scrolls. The ListLoadCallback made in onCreate holds the orders and supplies the page numbers.
 * The PagingListener turns its refresh and load-more events into loadPage calls, and onDataLoaded
 * redraws the ShippingOrderAdapter, which reads that same list. A load starts on pull-to-refresh,
 * on every onResume through autoRefresh, and when scrolling nears the end. Tapping an order's
 * header or row opens its detail screen by shipping id.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.Shipping.ShippingOrder;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.paging.ListLoadCallback;
import com.example.ksbk.mybaseproject.util.paging.PagingListener;
import com.example.ksbk.mybaseproject.util.recycler.SectionHeaderClickListener;
import com.example.ksbk.mybaseproject.util.recycler.SectionItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ShipingOrderListFragment extends Fragment {
    /**
     * Both views stay null until ButterKnife.bind runs in onCreateView, so any use of them must
     * come after that call.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;

    /**
     * Owns the loaded orders. The adapter is built over orderList.getList(), so it reads this same
     * list and redraws after onDataLoaded.
     */
    ListLoadCallback<ShippingOrder> orderList;
    ShippingOrderAdapter adapter;

    // Loads the next page once the last visible item is within four of the end
    private void loadMoreIfNeeded() {
        // The isLoading check keeps each scroll event from sending another request while a page is
        // still in flight. The count is of adapter positions, headers included, not orders. For
        // example, with 20 positions and the last visible at 16, 16 >= 20 - 4 holds, so the next
        // page is requested.
        if (!orderList.isLoading() && recycler.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recycler.getLayoutManager();
            if ((lm.findLastVisibleItemPosition()) >= (lm.getItemCount() - 4)) {
                orderList.loadMore();
            }
        }
    }

    /**
     * Posts one page request and sends page as last_number. The same page is handed to
     * JsonUtils.loadPage with the response and the shipping_order key. It is final so the
     * anonymous callback can capture it.
     */
    private void loadPage(final int page) {
        ApiRequests
                .createUserRequest("shipping/shipping_order_list", getContext())
                .addIntParam("last_number", page)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        LogUtil.log("main", "转运单=" + response);
                        JsonUtils.loadPage(orderList, response, "shipping_order", page, ShippingOrder.class);
                    }

                    @Override
                    public void onRaw(String responseString) {
                        super.onRaw(responseString);
                        // Stops the pull-to-refresh indicator for both refresh and load-more
                        // requests, since both go through this callback.
                        ptrlayout.refreshComplete();
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so the loaded orders and the adapter outlive
        // a destroyed and recreated view of the same fragment instance.
        orderList = new ListLoadCallback<>();
        adapter = new ShippingOrderAdapter(orderList.getList(), getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        ButterKnife.bind(this, view);
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request itself is made from the PagingListener set below, through onRefresh
                // and getRefreshNumber.
                orderList.refresh();
            }
        });
        // loadMoreIfNeeded checks only for a LinearLayoutManager, so a different manager type here
        // would stop scroll paging.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new ListDividerDecoration(getContext(), R.color.transparent, 5, 5));
        recycler.setAdapter(adapter);

        // Set after the adapter is attached, so onDataLoaded always has an adapter to notify.
        orderList.setPagingListener(new PagingListener<ShippingOrder>() {
            @Override
            public void onRefresh() {
                loadPage(orderList.getRefreshNumber());
            }

            @Override
            public void onDataLoaded(List<ShippingOrder> list, List<ShippingOrder> newItems) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                loadPage(orderList.getLoadMoreNumber());
            }
        });

        adapter.setHeaderClickListener(new SectionHeaderClickListener() {
            @Override
            public void onHeaderClick(View v, int section, boolean expanded) {
                // section indexes straight into the order list. This works because getSectionCount
                // returns the size of that same list.
                ShipDetailActivity.start(getContext(), orderList.getList().get(section).getShippingId());
            }
        });
        adapter.setItemClickListener(new SectionItemClickListener() {
            @Override
            public void onItemClick(View v, int section, int position) {
                // Product rows open the same detail screen as their order's header.
                ShipDetailActivity.start(getContext(), orderList.getList().get(section).getShippingId());
            }
        });


        recycler.setHasFixedSize(true);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                loadMoreIfNeeded();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a refresh on every resume through onRefreshBegin, so coming back from another
        // screen reloads the list.
        ptrlayout.autoRefresh();
    }
}
