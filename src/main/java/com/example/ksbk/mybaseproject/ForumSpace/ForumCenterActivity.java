/*
 * Shows two paged lists in one RecyclerView, with a tab to choose each: the user's own posts and
 * forum messages. setupAdapters builds one adapter per list. Each adapter has a load-more listener
 * that calls loadPosts or loadMessages with a page number, and the response goes back into that
 * same adapter through JsonUtils.loadPageToManager. setupTabs then swaps which adapter the shared
 * RecyclerView shows. Views must be bound before either setup runs, and both lists are requested
 * at start, so switching tabs shows data that is already loading.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Forum.ForumMsg;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.ForumSpace.Adapter.ForumAdapter;
import com.example.ksbk.mybaseproject.ForumSpace.Adapter.ForumInfoAdapter;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests.ResponseCallback;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

public class ForumCenterActivity extends BasicActivity {

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.recycler) RecyclerView recycler;

    ForumAdapter forumAdapter;
    ForumInfoAdapter forumInfoAdapter;

    /**
     * Requests one page of the current user's posts. lastNumber is the page marker supplied by the
     * adapter, and the same value goes to loadPageToManager so the adapter can tell a first-page
     * refresh from an appended page.
     */
    private void loadPosts(final int lastNumber) {
        // The user id is read from UserPrefs on every call, so each request uses whatever id is
        // stored at that moment.
        createRequest("Discuz/Forum/my_forum", false)
                .addStringParam("id", UserPrefs.getInstance(context).getString("id"))
                .addIntParam("last_number", new int[]{lastNumber})
                .get(new ResponseCallback() {
                    @Override public void onResultSuccess(String resultData) {
                        JsonUtils.loadPageToManager(forumAdapter, resultData, "list", lastNumber, Post.class);
                    }
                });
    }

    /**
     * Follows the same paging pattern as loadPosts but for the message list, sends no user id, and
     * fills forumInfoAdapter.
     */
    private void loadMessages(final int lastNumber) {
        createRequest("Discuz/Forum/msg_list", false)
                .addIntParam("last_number", new int[]{lastNumber})
                .get(new ResponseCallback() {
                    @Override public void onResultSuccess(String resultData) {
                        JsonUtils.loadPageToManager(forumInfoAdapter, resultData, "list", lastNumber, ForumMsg.class);
                    }
                });
    }

    private void setupAdapters() {
        // Both adapters are built on the same RecyclerView; the one passed to setAdapter is the
        // one displayed.
        forumAdapter = new ForumAdapter(context, recycler);
        // Tapping a post or a message opens the detail screen with that item's id.
        forumAdapter.setItemClickListener(new OnItemClickListener<Post>() {
            @Override public void onItemClick(RecyclerView.Adapter adapter, View view, int position,
                                              Post item) {
                ForumDetailActivity.launch(context, item.getId());
            }
        });
        forumAdapter.setLoadMoreListener(new LoadMoreListener() {
            // onLoadMore asks for the adapter's current page and onRefresh for its first page, so
            // a pull-to-refresh restarts the list from the beginning.
            @Override public void onLoadMore() {
                loadPosts(forumAdapter.getCurrentPage());
            }

            @Override public void onRefresh() {
                loadPosts(forumAdapter.getFirstPage());
            }
        });
        forumInfoAdapter = new ForumInfoAdapter(context, recycler);
        forumInfoAdapter.setItemClickListener(new OnItemClickListener<ForumMsg>() {
            @Override public void onItemClick(RecyclerView.Adapter adapter, View view, int position,
                                              ForumMsg item) {
                ForumDetailActivity.launch(context, item.getId());
            }
        });
        forumInfoAdapter.setLoadMoreListener(new LoadMoreListener() {
            @Override public void onLoadMore() {
                loadMessages(forumInfoAdapter.getCurrentPage());
            }

            @Override public void onRefresh() {
                loadMessages(forumInfoAdapter.getFirstPage());
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent, 5, 5));
        // The posts adapter is attached first because the posts tab is added first, at position 0,
        // and starts selected.
        recycler.setAdapter(forumAdapter);
    }

    private void setupTabs() {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.zone_myforum);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(R.string.zone_mymeg);
        tabLayout.addTab(tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the posts tab added above; every other position, here the messages
                // tab, shows forumInfoAdapter.
                if (tab.getPosition() == 0) {
                    recycler.setAdapter(forumAdapter);
                } else {
                    recycler.setAdapter(forumInfoAdapter);
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_center);
        ButterKnife.bind(this);
        initToolbar(R.string.zone_mytitle, true);
        // setupAdapters must come after bind, because it needs recycler, and before setupTabs,
        // whose listener switches between the adapters it creates.
        setupAdapters();
        setupTabs();

        // Both lists start loading right away, not just the visible one.
        forumAdapter.loadMore();
        forumInfoAdapter.loadMore();
    }
}
