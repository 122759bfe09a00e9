/*
 * Exercises the post detail screen for topic "1". Nine extra comments are seeded into the fake
 * server, and the activity is built from an intent carrying the post id. The test then checks that
 * comments page in when scrolled to the bottom, that liking the post updates its label, and that
 * replying to an existing comment prefills a mention and stores the link. Rows are located by
 * their text with row(), which returns null when no bound row shows it, so assertNull here means
 * "not on screen yet".
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.ksbk.mybaseproject.TestSupport.row;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ForumDetailTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void postWithCommentsPagesLikesAndReplies() throws Exception {
        app.login("1");
        // Ids are built by string concatenation, so i = 3 gives "103" and i = 11 gives "1011".
        // Contents run from 第3条评论 to 第11条评论, and later steps match rows on those texts.
        for (int i = 3; i <= 11; i++) {
            JsonObject c = new JsonObject();
            for (String[] kv : new String[][]{{"id", "10" + i}, {"topicId", "1"}, {"user_id", "3"}, {"content", "第" + i + "条评论"},
                    {"replyId", ""}, {"replyCommentId", ""}, {"time", "1713940000"}})
                c.addProperty(kv[0], kv[1]);
            // Rows go straight into the server's comments table before the activity exists, so its
            // first load already sees them.
            app.server.db().table("comments").add(c);
        }
        Intent intent = new Intent(TestSupport.app(), ForumDetailActivity.class).putExtra("id", "1");
        ForumDetailActivity detail = Robolectric.buildActivity(ForumDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) detail.findViewById(R.id.forum_list_recy);
        // The first page must reach 第10条评论 while 第11条评论 is still absent. That gap is what makes
        // the scroll below observable.
        waitFor(() -> row(list, "今天收到的") != null && row(list, "第10条评论") != null);
        assertNull(row(list, "第11条评论"));

        // the second page of replies is added below the first
        RecyclerScrollView scroll = (RecyclerScrollView) detail.findViewById(R.id.recycler_scrollview);
        // Scrolling by the full height of the scroll view's child reaches the bottom, and that is
        // what loads the next page of comments.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> row(list, "第11条评论") != null);
        // The fixture comment 看起来不错 must be on screen after paging, because the reply step below
        // taps it.
        assertNotNull(row(list, "看起来不错"));

        row(list, "今天收到的").findViewById(R.id.action_like).performClick();
        // The checked state is waited for rather than asserted at once, since the like takes
        // effect through the server round trip.
        waitFor(() -> ((CheckedTextView) row(list, "今天收到的").findViewById(R.id.like_num_tv)).isChecked());
        // After the like, the post's label reads "3".
        assertEquals("3", ((CheckedTextView) row(list, "今天收到的").findViewById(R.id.like_num_tv)).getText().toString());

        // reply to 小红's comment
        row(list, "看起来不错").findViewById(R.id.rl_content).performClick();
        EditText input = (EditText) detail.findViewById(R.id.comment_et);
        // Tapping a comment's content area prefills the shared input with "@", the commenter's
        // name and one trailing space.
        assertEquals("@小红 ", input.getText().toString());
        input.append("多谢");
        detail.findViewById(R.id.send_bt).performClick();
        // The drawn row has two spaces between name and text. The row adds its own separator to
        // the prefix's space, and the stored content is just 多谢, as the lookup below shows.
        waitFor(() -> row(list, "@小红  多谢") != null);
        JsonObject sent = app.server.db().find("comments", "content", "多谢");
        // replyId and replyCommentId are what tie the new comment to the comment that was tapped.
        assertEquals("2", sent.get("replyId").getAsString());
        assertEquals("1", sent.get("replyCommentId").getAsString());
    }
}
