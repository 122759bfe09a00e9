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

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J30: the two message-centre lists: paging, refresh and taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MsgCenterTest {
    @Rule
    public TestSupport support = new TestSupport();

    /** Waits for the first page, scrolls to the end for the second, and taps the row at position. */
    static Intent pageAndTap(BasicActivity a, final RecyclerView list, int position) throws Exception {
        final LoadMoreAdapter adapter = (LoadMoreAdapter) list.getAdapter();
        waitFor(() -> adapter.getItems().size() == 10);
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 10000);
        waitFor(() -> adapter.getItems().size() == 12);
        list.scrollToPosition(position);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void noticeCentrePagesAndOpensWebAndGoods() throws Exception {
        support.login("1");
        MsgInfoActivity a = Robolectric.buildActivity(MsgInfoActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler);
        // the oldest notice (a web article) is the last row of page 2
        Intent web = pageAndTap(a, list, 11);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://help.example/Home/Article/index/id/2", web.getStringExtra("url"));

        // pull to refresh: page 1 again
        ((PtrFrameLayout) a.findViewById(R.id.ptrlayout)).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() <= 11);
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), goods.getComponent().getClassName());
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, goods).setup().get();
        final TextView title = (TextView) d.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("棒球帽", title.getText().toString());
    }

    @Test
    public void myMessagesPageAndOpenWebPage() throws Exception {
        support.login("1");
        MsgListActivity a = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        Intent web = pageAndTap(a, (RecyclerView) a.findViewById(R.id.msg_recyclerview), 0);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/goods/8.html", web.getStringExtra("url"));
    }
}
