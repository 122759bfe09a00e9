/*
 * Covers the forum feed page of MainActivity and how it labels post times. The feed test runs as
 * user "1" and waits for the post list and the hot strip. It then likes the newest post and checks
 * every row's picture grid against the server's thumb array. Next it comments on a post, replies
 * to a comment on another post, and scrolls to the end to load the last page. Each step relies on
 * rows the previous one left on screen. The second test moves post 12 to four hours before today's
 * midnight in UTC and expects the label 昨天.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

import static com.example.ksbk.mybaseproject.TestSupport.row;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ForumFeedTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void feed() throws Exception {
        app.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectPage(2);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.forum_list_recy);
        final RecyclerView hot = (RecyclerView) main.findViewById(R.id.hot_recy);
        // Waits for both the newest post row and six items in the hot strip, so the later steps
        // start from a fully loaded page.
        waitFor(() -> row(list, "第9篇") != null && hot.getAdapter().getItemCount() == 6);

        // like the newest post
        row(list, "第9篇").findViewById(R.id.action_like).performClick();
        waitFor(() -> ((CheckedTextView) row(list, "第9篇").findViewById(R.id.like_num_tv)).isChecked());
        // The like shows as checked with count "1", and the server records a like whose post_id is
        // "12", the post drawn as 第9篇.
        assertEquals("1", ((TextView) row(list, "第9篇").findViewById(R.id.like_num_tv)).getText().toString());
        assertNotNull(app.server.db().find("likes", "post_id", "12"));
        // every row still shows its own post's pictures, a post with none shows none
        int grids = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View grid = list.getChildAt(i).findViewById(R.id.gridView);
            // Child views without a gridView are skipped and do not count toward grids.
            if (grid == null) continue;
            String content = ((TextView) list.getChildAt(i).findViewById(R.id.content_tv)).getText().toString();
            int pictures = app.server.db().find("posts", "content", content).getAsJsonArray("thumb").size();
            // The content string is the assertion message, so a failure names the post whose
            // picture count differs. A post with an empty thumb array must have a grid with no
            // children.
            assertEquals(content, pictures, ((ViewGroup) grid).getChildCount());
            grids++;
        }
        // Ten rows with a grid must have been checked, so the loop cannot pass by finding none.
        assertEquals(10, grids);

        // comment on it: the comment is drawn under the post
        row(list, "第9篇").findViewById(R.id.comment_num_tv).performClick();
        // One input at the activity level serves both comments on posts and replies to comments.
        EditText input = (EditText) main.findViewById(R.id.comment_et);
        input.setText("写得好");
        main.findViewById(R.id.send_bt).performClick();
        waitFor(() -> row(list, "写得好") != null);
        // The new comment is stored with topicId "12", the post whose comment button was tapped.
        assertEquals("12", app.server.db().find("comments", "content", "写得好").get("topicId").getAsString());

        // reply to a comment of post 3
        row(list, "颜色好看").findViewById(R.id.option_tv).performClick();
        // Tapping a comment's option_tv prefills "@", the commenter's name and a space, the same
        // as on the detail screen.
        assertEquals("@小明 ", input.getText().toString());
        input.append("同感");
        main.findViewById(R.id.send_bt).performClick();
        waitFor(() -> row(list, "同感") != null);
        assertEquals("3", app.server.db().find("comments", "content", "同感").get("replyCommentId").getAsString());

        // paging: scrolling to the end loads the last two posts
        RecyclerScrollView scroll = (RecyclerScrollView) main.findViewById(R.id.recycler_scrollview);
        // Scrolling by the full height of the scroll view's child reaches the bottom. The last two
        // posts only appear after that triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> row(list, "新买的保温杯") != null && row(list, "#海淘#攻略") != null);
    }

    @Test
    public void postOfLastEveningShowsAsYesterday() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched to UTC so the midnight computed here and the app's day
        // boundary use the same zone. The finally block restores it so other tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Calendar evening = Calendar.getInstance();
            // Sets the calendar to 00:00:00 today. Milliseconds are not reset, but the integer
            // division by 1000 below drops them.
            evening.set(evening.get(Calendar.YEAR), evening.get(Calendar.MONTH), evening.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            // Four hours before midnight is 20:00 on the previous day, the case expected to show
            // as 昨天.
            evening.add(Calendar.HOUR_OF_DAY, -4);
            // The time is stored as a string of seconds in the fixture post, and it must be
            // changed before the activity loads the feed.
            app.server.db().find("posts", "id", "12").addProperty("time", String.valueOf(evening.getTimeInMillis() / 1000));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.selectPage(2);
            final RecyclerView list = (RecyclerView) main.findViewById(R.id.forum_list_recy);
            waitFor(() -> row(list, "第9篇") != null);
            assertEquals("昨天", ((TextView) row(list, "第9篇").findViewById(R.id.time_tv)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
