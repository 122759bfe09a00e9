package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Common.Activity.SearchActivity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.ksbk.mybaseproject.TestSupport.row;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives SearchActivity through its three tabs, people, posts and themes, which share one result
 * list. Setting the query text and selecting a tab refresh that list. Tapping a person or theme
 * row opens a ForumListActivity, and its posts are checked for what must and must not appear.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SearchTest {
    @Rule
    public TestSupport app = new TestSupport();

    /** Taps the row and opens the list screen it starts. */
    static RecyclerView open(SearchActivity search, View row) {
        row.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        ForumListActivity posts = Robolectric.buildActivity(ForumListActivity.class, intent).setup().get();
        return (RecyclerView) posts.findViewById(R.id.forum_list_recy);
    }

    @Test
    public void searchPeoplePostsAndThemes() throws Exception {
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler);
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        TabLayout tabs = (TabLayout) search.findViewById(R.id.tab_layout);

        // people: 小红's posts
        edit.setText("小红");
        // No tab is selected before this search, so it runs on the first tab, people, which is
        // TabLayout's default selection.
        waitFor(() -> row(list, "小红") != null);
        final RecyclerView hers = open(search, row(list, "小红"));
        waitFor(() -> row(hers, "#海淘#攻略") != null);
        // The person's list holds only that person's posts, so a post by another author must be
        // absent.
        assertNull(row(hers, "今天收到的"));

        // posts
        edit.setText("攻略");
        // The query is changed before switching tabs, so the posts tab searches for 攻略. A post
        // without that word must not be listed.
        tabs.getTabAt(1).select();
        waitFor(() -> row(list, "合并包裹") != null);
        assertNull(row(list, "今天收到的"));

        // themes: the posts of 晒单
        edit.setText("晒");
        tabs.getTabAt(2).select();
        waitFor(() -> row(list, "晒单") != null);
        final RecyclerView theme = open(search, row(list, "晒单"));
        waitFor(() -> row(theme, "今天收到的") != null && row(theme, "新买的保温杯") != null);
        // The #海淘# post must be absent from the list for the 晒单 theme.
        assertNull(row(theme, "#海淘#"));
    }
}
