/*
 * Shows the seller list with pull-to-refresh and paging. onCreateView builds the RecyclerView and
 * SellerAdapter and wires three entry points. A pull gesture calls reloadMore(), and the adapter's
 * LoadMoreListener turns refresh and load-more into loadPurchases calls with the first or current
 * page. A row tap opens SellerDetailActivity. onActivityCreated starts the first load.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.Seller;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class SellerFragment extends Fragment {
    SellerAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_recyclerview, container, false);
        ButterKnife.bind(this, view);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both size arguments are the item_interval dimension converted to pixels, paired with a
        // transparent color.
        recycler.addItemDecoration(new ListDividerDecoration(getContext(), R.color.transparent,
                getResources().getDimensionPixelSize(R.dimen.item_interval), getResources().getDimensionPixelSize(R.dimen.item_interval)));
        adapter = new SellerAdapter(getContext(), recycler);
        recycler.setAdapter(adapter);
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull gesture reloads through the adapter rather than calling loadPurchases
                // directly; onActivityCreated uses the same call for the first load.
                adapter.reloadMore();
            }
        });
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onRefresh() {
                loadPurchases(adapter.getFirstPage());
            }

            @Override
            public void onLoadMore() {
                loadPurchases(adapter.getCurrentPage());
            }
        });
        adapter.setItemClickListener(new OnItemClickListener<Seller>() {
            @Override
            public void onItemClick(RecyclerView.Adapter parent, View view, int rawPosition, Seller data) {
                // The seller id passed here is what SellerDetailActivity later posts as
                // purchasing_id.
                SellerDetailActivity.start(getContext(), data.getId());
            }
        });
        return view;
    }

    private void loadPurchases(final int last_number) {
        // The request carries only last_number, which the listener sets to the adapter's first or
        // current page.
        ApiRequests.createUserRequest("purchasing/purchasing_list", getContext())
                .addIntParam("last_number", last_number).postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String json) {
                LogUtil.log("mian", "代购列表=" + json);
                // The sellers are read from the "list" key, and last_number goes along to the page
                // loader.
                JsonUtils.loadPageToManager(adapter, json, "list", last_number, Seller.class);
            }

            @Override
            public void onRaw(String raw) {
                super.onRaw(raw);
                // ends the pull-to-refresh animation once any response has arrived
                ptrlayout.refreshComplete();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run by this point in the fragment lifecycle, so adapter is set
        // before this first load.
        adapter.reloadMore();
    }
}
