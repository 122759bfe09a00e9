/*
 * Walks a LoadMoreAdapter through its paging states with a recording listener: a first page
 * through reloadMore, an appended page, a failed load, a refresh, and finish. The footer is the
 * last adapter position. footerText builds and binds a fresh holder for it and reads the state
 * text. The calls list records which triggers actually reached the listener, so the last assertion
 * shows which loadMore calls were dropped.
 */
package com.gartarex.ksbk.baseprojectlib.LoadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreAdapterTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Item holders are blank views, because only the footer's text and the item list are checked.
     */
    private final LoadMoreAdapter<String, RecyclerView.ViewHolder> adapter =
            new LoadMoreAdapter<String, RecyclerView.ViewHolder>(RuntimeEnvironment.getApplication()) {
                @Override
                protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, String item) {
                }

                @Override
                protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                }
            };

    private String footerText() {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The footer's view type is taken from the last position, so this reads the footer
        // whatever the number of items.
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(parent, adapter.getItemViewType(adapter.getItemCount() - 1));
        adapter.onBindViewHolder(footer, adapter.getItemCount() - 1);
        return ((TextView) footer.itemView.findViewById(R.id.lib_footer_text)).getText().toString();
    }

    @Test
    public void pagesThroughLoadAppendFailureReloadRefreshAndFinish() {
        adapter.setLoadMoreEnabled(true);
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls.add("more");
            }

            @Override
            public void onRefresh() {
                calls.add("refresh");
            }
        });

        // first page through reloadMore, then a page appended after loadMore
        adapter.reloadMore();
        assertTrue(adapter.isLoading());
        adapter.refreshData(2, new ArrayList<>(Arrays.asList("a", "b")));
        // Two items plus the footer.
        assertEquals(3, adapter.getItemCount());
        assertEquals("上拉加载更多", footerText());
        adapter.loadMore();
        // Ignored while loading. The final list has just two "more" before the second refresh: one
        // from the call above and one from the call after the append.
        adapter.loadMore();
        assertEquals("正在加载…", footerText());
        adapter.appendItems(4, Arrays.asList("c", "d"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getItems());
        // The first argument of appendItems becomes the current page.
        assertEquals(4, adapter.getCurrentPage());

        // a failure blocks loadMore until reloadMore; late results are dropped
        adapter.loadMore();
        adapter.loadFailed();
        assertEquals("加载失败", footerText());
        // Page 6 arrives after the failure and is dropped, leaving four items.
        adapter.appendItems(6, Arrays.asList("late"));
        // Blocked after a failure, so it adds nothing to calls.
        adapter.loadMore();
        assertEquals(4, adapter.getItems().size());
        adapter.reloadMore();
        // After reloadMore, this page replaces the list rather than being appended to it.
        adapter.refreshData(2, new ArrayList<>(Arrays.asList("x")));
        assertEquals(Arrays.asList("x"), adapter.getItems());

        // finish ends paging
        adapter.loadMore();
        adapter.loadFinish();
        assertFalse(adapter.isLoading());
        assertEquals("没有更多了", footerText());
        // Ignored once finished, so calls ends with the "more" from before loadFinish.
        adapter.loadMore();
        assertEquals(Arrays.asList("refresh", "more", "more", "refresh", "more"), calls);
    }
}
