/*
 * Drives the forum center screen end to end under Robolectric for user "1". The main activity's
 * forum page fires a toolbar menu action, and the intent that action starts is used to build
 * ForumCenterActivity. One RecyclerView shows the user's posts on the first tab and messages on
 * the second. The test reads the list's adapter again after switching tabs instead of reusing the
 * first one. Finally, tapping a message row must start ForumDetailActivity.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreAdapter;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ForumCenterTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void myPostsAndMyMessages() throws Exception {
        // Login must come before the activity is built, because the center lists the posts and
        // messages of user "1" from the TestSupport server's data.
        app.login("1");
        // reached from the feed's toolbar
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectPage(2);
        // Runs pending looper work so the forum page's fragment and its toolbar menu exist before
        // the loop below searches for them.
        TestSupport.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ForumListFragment) ((ForumListFragment) f).getToolbar().getMenu().performIdentifierAction(12, 0);
        ForumCenterActivity center = Robolectric.buildActivity(ForumCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView list = (RecyclerView) center.findViewById(R.id.recycler);
        final LoadMoreAdapter posts = (LoadMoreAdapter) list.getAdapter();
        // Both conditions are needed. The item count can reach 4 before rows are bound, and row()
        // only finds bound views, returning null otherwise.
        waitFor(() -> posts.getItems().size() == 4 && row(list, "第7篇") != null);

        // messages: two likes and 小红's comment on post 1
        TabLayout tabs = (TabLayout) center.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        waitFor(() -> row(list, "看起来不错") != null);
        // The adapter is fetched again rather than using posts. After tab 1 is selected the list
        // must hold three message items.
        assertEquals(3, ((LoadMoreAdapter) list.getAdapter()).getItems().size());

        // a message opens its post
        row(list, "看起来不错").performClick();
        assertEquals(ForumDetailActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }
}
