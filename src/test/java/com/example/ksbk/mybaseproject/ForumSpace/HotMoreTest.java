/*
 * Checks the hot posts strip on the forum page and the HotMoreActivity it leads to, with no user
 * logged in. Tapping the first strip item must start an activity with id "1". The more button's
 * intent is then used to build HotMoreActivity, whose grid must hold six posts with the post
 * beginning 今天收到的 first.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HotMoreTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void hotPostsFromTheFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectPage(2);
        final RecyclerView strip = (RecyclerView) main.findViewById(R.id.hot_recy);
        // Strip rows exist only after layout, so the test waits for a child view before clicking
        // the first one.
        waitFor(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        // The first item of the strip must be post "1"; only its id extra is checked, not the
        // target class.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        main.findViewById(R.id.hot_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("", intent.getStringExtra("mThumb"));

        HotMoreActivity hot = Robolectric.buildActivity(HotMoreActivity.class, intent).setup().get();
        final RecyclerView grid = (RecyclerView) hot.findViewById(R.id.recycler);
        // Six adapter items and at least one laid out child are both needed before the first
        // child's text can be read.
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() > 0);
        // the most liked post with pictures comes first
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.forum_tv)).getText().toString().startsWith("今天收到的"));
    }
}
