/*
 * Tests the agent flow from start to end. It covers the agents list hosted in
 * FragmentHostActivity, the agent detail page with its intro, and a comments tab that loads more
 * on scroll. It also checks that the send button opens a private chat with the agent. Ten comments
 * for agent 1 are added to the server's agent_comments table before any screen opens. The
 * assertions expect ten comments on the first page and twelve once the next page has loaded. A
 * second test opens a page for an unknown id and checks that send starts nothing.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.FragmentHostActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.RongCloud.RongChatActivity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.ksbk.mybaseproject.TestSupport.app;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J28: agents list -> agent page (intro, paged comments) -> private chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SellerTest {
    @Rule
    public TestSupport support = new TestSupport();

    @Test
    public void agentListToPageToChat() throws Exception {
        support.login("1");
        // Every added comment belongs to agent 1 through purchasing_id and is written by user 2.
        // The numbered titles and contents keep the rows distinct.
        for (int k = 0; k < 10; k++) {
            JsonObject c = new JsonObject();
            c.addProperty("purchasing_id", "1");
            c.addProperty("user_id", "2");
            c.addProperty("title", "商品" + k);
            c.addProperty("content", "好评" + k);
            c.addProperty("score", 4);
            c.addProperty("create_time", "1713222400");
            support.server.db().table("agent_comments").add(c);
        }
        // as MyFragment's my_agents row starts it
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent(app(), FragmentHostActivity.class).putExtra("fragment", SellerFragment.class.getName())
                        .putExtra("title", "代购人")).setup().get();
        final RecyclerView list = (RecyclerView) host.findViewById(R.id.recycler);
        // The host's fragment fetches the agents, so the list is empty until the reply is posted.
        // Three agents are expected.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.layout(0, 0, 480, 2000);
        // findViewHolderForAdapterPosition returns null for unlaid rows, so it depends on the
        // layout call above.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("洛杉矶小王", ((TextView) row.findViewById(R.id.seller_name)).getText().toString());
        assertEquals("在线", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();

        SellerDetailActivity page = Robolectric.buildActivity(SellerDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final TextView name = (TextView) page.findViewById(R.id.seller_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("洛杉矶小王", name.getText().toString());
        assertEquals("常驻洛杉矶，专做美国品牌代购，当天下单当天采购。",
                ((TextView) page.findViewById(R.id.seller_info)).getText().toString());
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        final RecyclerView comments = (RecyclerView) page.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, comments.getVisibility());
        final SellerCommentAdapter adapter = (SellerCommentAdapter) comments.getAdapter();
        assertEquals(10, adapter.getItems().size());
        comments.layout(0, 0, 480, 800);
        // Scrolling far past the end of an 800 px viewport reaches the last row and triggers the
        // next page. waitFor keeps running the looper until that reply brings the adapter to 12.
        comments.scrollBy(0, 10000);
        waitFor(() -> adapter.getItems().size() == 12);

        page.findViewById(R.id.send_bt).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        // The chat Intent is resolved through the package manager, which checks that it lands on
        // RongChatActivity. Its targetId is the agent's chat id, ag1.
        assertEquals(RongChatActivity.class.getName(),
                app().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals("ag1", chat.getData().getQueryParameter("targetId"));
        RongChatActivity chatScreen = Robolectric.buildActivity(RongChatActivity.class, chat).setup().get();
        assertEquals("洛杉矶小王", chatScreen.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void sendOnAnAgentPageThatFailedToLoadDoesNothing() throws Exception {
        support.login("1");
        SellerDetailActivity page = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(app(), SellerDetailActivity.class).putExtra("id", "999")).setup().get();
        // waitFor(() -> true) still returns only on a round where no HttpManager call is running.
        // That lets the failed detail request finish before send is tapped.
        waitFor(() -> true);
        page.findViewById(R.id.send_bt).performClick();
        // A null next-started activity proves the click started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
