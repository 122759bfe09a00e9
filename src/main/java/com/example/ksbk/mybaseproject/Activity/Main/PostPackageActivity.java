/*
 * Lists each member's packages for one shipping group. They are fetched once in onCreate from the
 * same shippingGroup/detail call the post screen makes, but this screen reads the "list" array.
 * The group id arrives through start as the "shipping_id" extra and goes straight into the request
 * param.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Adapter.MemberPackageAdapter;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.MemberPackages;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.taotao.R;

/**
 * The packages each member put into a shipping group (the "list" of shippingGroup/detail).
 */
public class PostPackageActivity extends BasicActivity {

    @BindView(R.id.package_recycler)
    RecyclerView packageRecycler;

    MemberPackageAdapter adapter;

    public static void start(Context context, String shippingId) {
        Intent intent = new Intent(context, PostPackageActivity.class);
        intent.putExtra("shipping_id", shippingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_package);
        // bind must follow setContentView, since the bound views come from that layout; before it,
        // packageRecycler is null.
        ButterKnife.bind(this);
        initToolbar("拼邮包裹", true);
        packageRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MemberPackageAdapter(context);
        packageRecycler.setAdapter(adapter);

        // The list is loaded only here, so it is not refreshed when the screen resumes.
        createRequest("shippingGroup/detail", false)
                .addParam("shipping_id", getIntent().getStringExtra("shipping_id"))
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String content) {
                        // The adapter receives the parsed list directly, with no null or empty
                        // check here.
                        adapter.setData(JsonUtils.parseJsonList(content, "list", MemberPackages.class));
                    }
                });
    }
}
