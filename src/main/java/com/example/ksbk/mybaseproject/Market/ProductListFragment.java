/*
 * Shows one category's products in a two-column grid that loads page by page from
 * goods/goods_list. onCreateView builds the views and the adapter and reads the category.
 * onActivityCreated then wires the load-more listener, item clicks, pull-to-refresh and the scroll
 * listener, and asks for the first load. Each load goes through loadProducts, and tapping a
 * product opens DetailActivity with its id.
 */
package com.example.ksbk.mybaseproject.Market;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFragment extends Fragment
{
    RecyclerView recyclerView;

    ProductAdapter adapter;

    PtrClassicFrameLayout ptrLayout;

    /**
     * The category travels in the arguments bundle, which the framework keeps when it recreates
     * the fragment; onCreateView reads it back into classify.
     */
    public static ProductListFragment newInstance(String classify)
    {
        ProductListFragment instance = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("classify", classify);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Set from the arguments in onCreateView and sent as cate_id.
     */
    String classify = "";

    /**
     * position is sent as last_number. The first page replaces the list, a later one is appended;
     * the reply's own last_number is the next page, below zero after the last one.
     */
    private void loadProducts(final int position)
    {
        // Brand, price range and order are always sent empty; only cate_id and last_number vary
        // between calls.
        ApiRequests.createRequest("goods/goods_list")
                .addStringParam("cate_id", classify)
                .addStringParam("brand_id", "")
                .addStringParam("start_price", "")
                .addStringParam("end_price", "")
                .addStringParam("order", "")
                .addIntParam("last_number", position)
                .get(new ApiRequests.ResponseCallback()
                {
                    @Override
                    public void onResultSuccess(String result)
                    {
                        try
                        {
                            JSONObject reply = new JSONObject(result);
                            List<Product> products = JsonUtils.parseJsonArray(reply.getString("list"), Product.class);
                            int last_number = reply.getInt("last_number");
                            // A request whose position equals the adapter's first page replaces
                            // the list; for example position 0 with first page 0 refreshes, and
                            // any other position appends.
                            if (position == adapter.getFirstPage())
                            {
                                adapter.refreshData(last_number, products);
                            }
                            else
                            {
                                adapter.appendItems(last_number, products);
                            }
                            // The end is detected after the last items have been added, so the
                            // final page still shows before loadFinish.
                            if (last_number < 0)
                            {
                                adapter.loadFinish();
                            }
                        }
                        catch (JSONException e)
                        {
                            // A reply that fails to parse leaves the list as it was.
                            LogUtil.logException(e);
                        }
                    }

                    @Override
                    public void onRaw(String raw)
                    {
                        super.onRaw(raw);
                        // The pull-to-refresh animation is ended here when the raw reply arrives;
                        // neither onResultSuccess nor onResultFault ends it in this class.
                        ptrLayout.refreshComplete();
                    }

                    @Override
                    public void onResultFault(String errCode, String errStr)
                    {
                        super.onResultFault(errCode, errStr);
                        // A failed page lets the next pull ask again.
                        adapter.loadFailed();
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Runs after onCreateView, so adapter, ptrLayout and recyclerView already exist when the
        // listeners are attached.
        super.onActivityCreated(savedInstanceState);

        adapter.setLoadMoreListener(new LoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Continues from the adapter's current page rather than a position tracked here.
                loadProducts(adapter.getCurrentPage());
            }

            @Override
            public void onRefresh()
            {
                // Passes the adapter's first page, which ProductAdapter's constructors set
                // to 0.
                loadProducts(adapter.getFirstPage());
            }
        });

        adapter.setItemClickListener(new OnItemClickListener<Product>()
        {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View clickView, int position, Product item)
            {
                // Opens the detail by product id with an empty source type.
                DetailActivity.start(getContext(), item.getProductID(), "");
            }
        });

        //ptr listener
        ptrLayout.setPtrHandler(new PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout)
            {
                // A pull hands the reload to the adapter's reloadMore instead of calling
                // loadProducts directly.
                adapter.reloadMore();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // The end of the grid asks for the next page.
                if (!recyclerView.canScrollVertically(1))
                {
                    // canScrollVertically(1) is false once the grid cannot move further down,
                    // which also holds when the content is shorter than the view.
                    adapter.loadMore();
                }
            }
        });

        // Starts the first load without waiting for a scroll or a pull.
        adapter.loadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.simple_recyclerview, container, false);
        recyclerView = root.findViewById(R.id.recycler);
        ptrLayout = root.findViewById(R.id.ptrlayout);
        adapter = new ProductAdapter(getContext());
        // Two items per row; the decoration below adds the item_interval spacing in both
        // directions.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), R.color.transparent,
                getResources().getDimensionPixelSize(R.dimen.item_interval),
                getResources().getDimensionPixelSize(R.dimen.item_interval)
        ));
        // Requires arguments set as in newInstance; a fragment created without them has none, and
        // this call throws.
        classify = getArguments().getString("classify");
        return root;
    }
}
