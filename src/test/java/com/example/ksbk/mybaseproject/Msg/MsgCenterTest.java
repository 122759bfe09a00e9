/*
 * Checks the two message lists, the notice centre and the personal message list. Each must show a
 * first page of ten, append two more when scrolled to the end, and open the right screen when a
 * row is tapped. twoPages drives the paging through the LoadMoreAdapter's items. tap lays out the
 * row at a position, clicks it and returns the intent the activity then started.
 */
package com.example.ksbk.mybaseproject.Msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MsgInfoActivity;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreAdapter;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J30: the two message-centre lists: paging and taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MsgCenterTest {
    @Rule
    public TestSupport support = new TestSupport();

    /** Taps the row at position (laid out in a 800 px high list). */
    static Intent tap(BasicActivity a, RecyclerView list, int position) {
        // The scroll only takes effect on the next layout pass, and only then is a holder bound
        // for that position.
        list.scrollToPosition(position);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric returns null when the click started nothing, so the caller's getComponent
        // fails right there.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the first page, then scrolls to the end for the second. */
    static void twoPages(RecyclerView list) throws Exception {
        final LoadMoreAdapter adapter = (LoadMoreAdapter) list.getAdapter();
        waitFor(() -> adapter.getItems().size() == 10);
        // Layout runs first, so the list has children and a height to scroll through.
        list.layout(0, 0, 480, 800);
        // Ten rows cannot fill 10000 px, so the scroll reaches the end and asks for the remaining
        // items.
        list.scrollBy(0, 10000);
        waitFor(() -> adapter.getItems().size() == 12);
    }

    @Test
    public void noticeCentrePagesAndOpensGoodsAndWeb() throws Exception {
        support.login("1");
        MsgInfoActivity a = Robolectric.buildActivity(MsgInfoActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler);
        twoPages(list);
        // newest first: a goods notice (noticeType 4) on top, the oldest (a web article, 2) last
        Intent goods = tap(a, list, 0);
        assertEquals(DetailActivity.class.getName(), goods.getComponent().getClassName());
        // The detail screen is built from the tapped row's intent, and its loaded title shows
        // which goods it carried.
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, goods).setup().get();
        final TextView title = (TextView) d.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("棒球帽", title.getText().toString());
        // Position 11 is the last of the twelve rows after paging, which holds the oldest notice.
        Intent web = tap(a, list, 11);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://help.example/Home/Article/index/id/2", web.getStringExtra("url"));
    }

    @Test
    public void myMessagesPageAndOpenWebPage() throws Exception {
        support.login("1");
        MsgListActivity a = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.msg_recyclerview);
        twoPages(list);
        Intent web = tap(a, list, 0);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/goods/8.html", web.getStringExtra("url"));
    }
}
