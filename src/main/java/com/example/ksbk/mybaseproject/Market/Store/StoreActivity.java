/*
 * Loads one store page by page from goods/store and shows it. Every reply refills the header and
 * hands its list to ProductAdapter, which keeps the paging state. The adapter's loadMore and
 * reload calls come back through its LoadMoreListener into loadStore with the adapter's own page
 * number. The end of the grid and pull-to-refresh drive the requests, and the first page is
 * requested as the last step of onCreate.
 */
package com.example.ksbk.mybaseproject.Market.Store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.Market.ProductAdapter;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One store: its name, picture and description above a two-column grid of its goods, paged like
 * ProductListFragment. A tap on a goods opens its DetailActivity.
 */
public class StoreActivity extends BasicActivity {
    ImageView storeThumb;
    TextView storeName;
    TextView storeDesc;
    PtrClassicFrameLayout ptrlayout;
    RecyclerView recycler;
    ProductAdapter adapter;
    String storeId;

    /**
     * The id is stored under the "id" extra, which onCreate reads into storeId before any request
     * is sent.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * lastNumber is sent as last_number; every reply carries the store again, so the header
     * follows the latest one.
     */
    private void loadStore(final int lastNumber) {
        createRequest("goods/store", false)
                .addStringParam("store_id", storeId)
                .addIntParam("last_number", lastNumber)
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String result) {
                        try {
                            // The header is parsed inside its own try, so a missing or broken
                            // store object only logs and still lets the goods list below load.
                            JSONObject store = new JSONObject(result).getJSONObject("store");
                            // This replaces the placeholder toolbar title set in onCreate with the
                            // store's own name.
                            setTitle(store.optString("store_name"));
                            storeName.setText(store.optString("store_name"));
                            storeDesc.setText(store.optString("desc"));
                            Glide.with(context).load(UrlHelper.getImageUrl(store.optString("thumb"))).into(storeThumb);
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                        // This runs outside the try, so the page goes to the adapter even when the
                        // header fails; lastNumber tells it which page the items belong to.
                        JsonUtils.loadPageToManager(adapter, result, "list", lastNumber, Product.class);
                    }

                    @Override
                    public void onRaw(String raw) {
                        super.onRaw(raw);
                        // The pull-to-refresh indicator is stopped in onRaw, not in the success
                        // branch, so it also stops on a reply whose result is a fault.
                        ptrlayout.refreshComplete();
                    }

                    @Override
                    public void onResultFault(String errCode, String errStr) {
                        super.onResultFault(errCode, errStr);
                        // The adapter is told that this page failed, and then the server's error
                        // text is shown to the user.
                        adapter.loadFailed();
                        LogUtil.toast(context, errStr);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        initToolbar("店铺", true);
        // storeId must be set before the first loadStore call at the end of onCreate, because
        // every request sends it as store_id.
        storeId = getIntent().getStringExtra("id");
        storeThumb = (ImageView) findViewById(R.id.store_thumb);
        storeName = (TextView) findViewById(R.id.store_name);
        storeDesc = (TextView) findViewById(R.id.store_desc);
        ptrlayout = (PtrClassicFrameLayout) findViewById(R.id.ptrlayout);
        recycler = (RecyclerView) findViewById(R.id.recycler);

        adapter = new ProductAdapter(context);
        // Two columns, with item_interval pixels of transparent space under and to the right of
        // each cell, because ListDividerDecoration adds right space for any GridLayoutManager.
        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent,
                getResources().getDimensionPixelSize(R.dimen.item_interval),
                getResources().getDimensionPixelSize(R.dimen.item_interval)));
        recycler.setAdapter(adapter);
        // Load-more sends the adapter's current page number as last_number, and a refresh sends
        // its first page number, so the request never keeps its own page count.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadStore(adapter.getCurrentPage());
            }

            @Override
            public void onRefresh() {
                loadStore(adapter.getFirstPage());
            }
        });
        adapter.setItemClickListener(new OnItemClickListener<Product>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View clickView, int position, Product item) {
                // Opens the goods by its product id; the empty third argument is passed through
                // unchanged.
                DetailActivity.start(context, item.getProductID(), "");
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The end of the grid asks for the next page.
                if (!recyclerView.canScrollVertically(1)) {
                    adapter.loadMore();
                }
            }
        });
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down goes through the adapter instead of calling loadStore directly, so the
                // adapter can reset its own paging before onRefresh fires.
                adapter.reloadMore();
            }
        });
        // The first page is requested only after the load-more listener is attached; before that,
        // the adapter's request would not reach loadStore.
        adapter.loadMore();
    }
}
