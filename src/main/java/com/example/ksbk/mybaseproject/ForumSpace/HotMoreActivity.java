/*
 * Shows hot posts for one theme in a two-column grid with pull-to-refresh; the initial load and
 * every refresh run the same request.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.ForumSpace.Adapter.ForumHotAdapter;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HotMoreActivity extends BasicActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;

    private ForumHotAdapter hotAdapter;

    /**
     * theme is read from the "mThumb" extra on each load; the result replaces the adapter's data
     * and ends the refresh indicator, and nothing here runs when the request fails.
     */
    private void loadPosts() {
        String theme = getIntent().getStringExtra("mThumb");
        ApiRequests.createAuthRequest("Discuz/Forum/host_list", context,false).addParam("theme", theme).postJson(new ApiRequests.ResponseCallback() {

            @Override
            public void onResultSuccess(String jsonString) {
                List<Post> posts = JsonUtils.parseJsonList(jsonString, "list", Post.class);
                hotAdapter.getData().clear();
                hotAdapter.getData().addAll(posts);
                hotAdapter.notifyDataSetChanged();
                ptrlayout.refreshComplete();
            }
        });
    }

    public void setupViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new ListDividerDecoration(context, R.color.transparent, 10, 10));
        hotAdapter = new ForumHotAdapter(context);
        recyclerView.setAdapter(hotAdapter);

        // The first load starts before the refresh handler is set; both go through loadPosts, so a
        // refresh replaces the list instead of appending to it.
        loadPosts();

        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPosts();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_more);

        // Binding has to follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        setTitle("热门帖子");
        initToolbar();

        setupViews();
    }
}
