/*
 * Shows one seller's profile under two tabs, an introduction text and a paged list of comments,
 * plus a button that opens a private chat. start() passes the seller id as the "id" extra.
 * onCreate reads that id, wires the tabs and the comment adapter, then asks the adapter to load.
 * Each load goes through loadDetail, which posts the id with a last_number, rebinds the header
 * from the returned detail and feeds the comment page to SellerCommentAdapter. seller stays null
 * until the first successful response, and the send button checks for that.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Seller;
import com.example.ksbk.mybaseproject.Bean.SellerComment;
import com.example.ksbk.mybaseproject.RongCloud.RongCloudHelper;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SellerDetailActivity extends BasicActivity {
    @BindView(R.id.seller_thumb)
    ShapeImageView sellerThumb;
    @BindView(R.id.seller_address)
    TextView sellerAddressTv;
    @BindView(R.id.seller_name)
    TextView sellerNameTv;
    @BindView(R.id.seller_like)
    TextView sellerLikeTv;
    @BindView(R.id.seller_deal)
    TextView sellerDealTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.seller_info)
    TextView sellerInfoTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.send_bt)
    Button sendBt;
    Seller seller;
    SellerCommentAdapter commentAdapter;
    /**
     * Read from the intent in onCreate and sent as purchasing_id on every request.
     */
    String sellerId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SellerDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Every call fetches the detail and one comment page together.
     */
    private void loadDetail(final int last_number) {
        // The seller id goes out as purchasing_id and the page marker as last_number; that marker
        // is the adapter's first or current page, chosen by the listener in initRecycler.
        createRequest("purchasing/detail", true).addParam("purchasing_id", sellerId)
                .addIntParam("last_number", last_number).postJson(new ApiRequests.ResponseCallback() {

            @Override
            public void onResultSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // If "detail" is missing or not a string, getString throws before the comment
                    // page is loaded, so neither the header nor the list changes and only a log
                    // entry remains.
                    seller = JsonUtils.fromJson(jsonObject.getString("detail"), Seller.class);
                    // Comments are read from the "common" key of the same response, and
                    // last_number is passed on to the page loader.
                    JsonUtils.loadPageToManager(commentAdapter, json, "common", last_number, SellerComment.class);
                    bindDetail();
                } catch (JSONException e) {
                    LogUtil.logException(e);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_detail);
        ButterKnife.bind(this);
        initToolbar(R.string.seller_detail, true);
        // sellerId must be set before the first load below, because loadDetail reads it.
        sellerId = getIntent().getStringExtra("id");
        initTabs();
        // initRecycler has to run before loadMore because it creates commentAdapter and attaches
        // the listener that turns load requests into loadDetail calls.
        initRecycler();
        commentAdapter.loadMore();
    }

    private void initRecycler() {
        commentAdapter = new SellerCommentAdapter(context, recycler);
        commentAdapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onRefresh() {
                // Reload asks again for the first page.
                loadDetail(commentAdapter.getFirstPage());
            }

            @Override
            public void onLoadMore() {
                loadDetail(commentAdapter.getCurrentPage());
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.gray_bg, 15, 5));
        recycler.setAdapter(commentAdapter);
    }

    private void initTabs() {
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(R.string.seller_introduce);
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(R.string.seller_check_appraise);
        tabLayout.addTab(tab2);
        // The listener is added after both tabs, and TabLayout selects the first tab when it is
        // added. So this code does not run for that first selection, and the starting visibility
        // of sellerInfoTv and recycler comes from the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // first tab shows the introduction, the other one the comment list
                if (tab.getPosition() == 0) {
                    sellerInfoTv.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                } else {
                    sellerInfoTv.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void bindDetail() {
        Glide.with(context).load(UrlHelper.getImageUrl(seller.getThumb())).placeholder(R.drawable.avatar)
                .into(sellerThumb);
        sellerAddressTv.setText(seller.getRegion());
        sellerNameTv.setText(seller.getName());
        // Appending "" turns the numbers into text, so setText shows them instead of taking an int
        // as a resource id.
        sellerLikeTv.setText(seller.getScore() + "");
        sellerDealTv.setText(seller.getCommonNum() + "");
        sellerInfoTv.setText(seller.getInfo());
    }

    @OnClick(R.id.send_bt)
    public void onClick() {
        // seller is assigned only in loadDetail's success path; until then there is no one to chat with.
        if (seller == null) {
            return;
        }
        RongCloudHelper.startPrivateChat(context, seller.getRongCloudId(), seller.getName());
    }
}
