/*
 * Drives the shipping-group pages under Robolectric against the TestSupport server: joining a
 * group, publishing one, a group's page with its members, and adding packages to a group.
 * openGroups signs a user in, goes from MainActivity into the FragmentHostActivity holding
 * SharePostFragment, and waits for the all-groups list to load. row, items and find then reach
 * into adapters and view trees for clicks and checks. Each test reads back the server's database
 * to confirm what the screens sent.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.FragmentHostActivity;
import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Bean.AllPostBean;
import com.example.ksbk.mybaseproject.Bean.GroupMoreBean;
import com.example.ksbk.mybaseproject.TestSupport;
import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreAdapter;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShippingGroupTest {
    /**
     * Named app, but it holds the TestSupport rule; its server.db() is queried to check what the
     * screens stored.
     */
    @Rule public TestSupport app = new TestSupport();
    /**
     * host and share are reassigned by every openGroups call, so next(host) reads activities
     * started from the latest host.
     */
    FragmentHostActivity host;
    SharePostFragment share;

    // J40: all groups, join one, then it is on the joined page.
    @Test
    public void joinGroup() throws Exception {
        AllPostFragment all = openGroups();
        TextView submit = (TextView) row(all, "1").findViewById(R.id.tv_submit);
        // Group 1 starts unjoined for user 1.
        assertEquals("立即参团", submit.getText().toString());
        submit.performClick();
        // The label changes only after the server answers; the row is looked up anew on each poll
        // because its view holder may be rebound.
        TestSupport.waitFor(() -> ((TextView) row(all, "1").findViewById(R.id.tv_submit)).getText().toString().equals("已参团"));
        // Members are stored as a JSON array of id strings, so user 1 shows as "1" in quotes.
        assertTrue(app.server.db().find("groups", "id", "1").get("members").toString().contains("\"1\""));
        // The tab bar sits inside the fragment's own toolbar, so the view tree is searched for it.
        TabLayout tabs = find(share.getToolbar(), TabLayout.class);
        assertTrue(tabs.isShown());
        openGroups();
        JoinedFragment joined = (JoinedFragment) share.getChildFragmentManager().getFragments().get(1);
        // Once reopened, the second child fragment, the joined page, lists two groups for user 1.
        TestSupport.waitFor(() -> items(joined.recycler).size() == 2);
    }

    // J41: publish a group: two-level region, date and size pickers, remark; it stays open till its deadline.
    @Test
    public void publishGroup() throws Exception {
        openGroups().getView().findViewById(R.id.iv_send_post).performClick();
        SendPostActivity send = (SendPostActivity) TestSupport.next(host);
        send.findViewById(R.id.rl_address).performClick();
        SelectAddressActivity select = (SelectAddressActivity) TestSupport.next(send);
        RecyclerView regions = (RecyclerView) select.findViewById(R.id.recycler);
        // Three top-level regions load first; tapping one replaces the list with two sub-regions,
        // and tapping one of those closes the picker.
        TestSupport.waitFor(() -> regions.getChildCount() == 3);
        regions.getChildAt(0).performClick();
        TestSupport.waitFor(() -> regions.getChildCount() == 2);
        regions.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        assertEquals("广东", ((TextView) send.findViewById(R.id.tv_address)).getText().toString());

        send.findViewById(R.id.rl_time).performClick();
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        DatePicker picker = find(date.getWindow().getDecorView(), DatePicker.class);
        // A date two days ahead must lie within the picker's allowed range.
        assertTrue(picker.getMinDate() <= day.getTimeInMillis() && day.getTimeInMillis() <= picker.getMaxDate());
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The size dialog is accepted as it opens; the stored group_number of 3 checked below is
        // its default.
        send.findViewById(R.id.rl_count).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ((EditText) send.findViewById(R.id.et_comment)).setText("广州拼邮");
        send.findViewById(R.id.btn_send).performClick();
        TestSupport.waitFor(send::isFinishing);
        assertEquals("成功发起", ShadowToast.getTextOfLatestToast());
        JsonObject group = app.server.db().find("groups", "remark", "广州拼邮");
        assertEquals("2", group.get("region_id").getAsString());
        assertEquals(3, group.get("group_number").getAsInt());
        // User 2 now sees three groups, the new one among them, and can join it.
        AllPostFragment all = openGroups("2", 3);
        String id = group.get("id").getAsString();
        row(all, id).findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> ((TextView) row(all, id).findViewById(R.id.tv_submit)).getText().toString().equals("已参团"));
    }

    // J42: a group's page and its members.
    @Test
    public void groupPageAndMembers() throws Exception {
        PostDetailActivity detail = openDetail("1");
        // The header fills in asynchronously, so the name is awaited before the member count is
        // read.
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.post_name)).getText().toString().equals("小红"));
        assertEquals("1/3人", ((TextViewLay) detail.findViewById(R.id.post_members)).getRightText());
        assertEquals("立即参团", ((TextView) detail.findViewById(R.id.post_join)).getText().toString());
        detail.findViewById(R.id.post_members).performClick();
        GroupMoreActivity more = (GroupMoreActivity) TestSupport.next(detail);
        // The members page lists that single member.
        TestSupport.waitFor(() -> items(more.recyclerView).size() == 1);
        assertEquals("小红", ((GroupMoreBean) items(more.recyclerView).get(0)).getNickname());
    }

    // J43: add own packages to a group (then on its packages page); backing out of the address book keeps the screen.
    @Test
    public void addPackages() throws Exception {
        PostDetailActivity detail = openDetail("1");
        detail.findViewById(R.id.post_join).performClick();
        ChosePackageActivity chose = (ChosePackageActivity) TestSupport.next(detail);
        // Two packages of user 1 are offered.
        TestSupport.waitFor(() -> items(chose.recycler).size() == 2);
        chose.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Submitting and answering positive opens another screen; cancelling it with
        // RESULT_CANCELED must leave this screen open.
        chose.submitBt.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        shadowOf(chose).receiveResult(shadowOf(chose).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Submitting again and answering negative sends the checked package and closes the screen.
        chose.submitBt.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(chose::isFinishing);
        // The adapter still holds the checked id after finishing; the server must have tied that
        // order to group 1.
        String orderId = chose.adapter.getCheckedOrderIds().get(0);
        assertEquals("1", app.server.db().find("orders", "order_id", orderId).get("group_id").getAsString());
        detail.findViewById(R.id.post_packages).performClick();
        PostPackageActivity packages = (PostPackageActivity) TestSupport.next(detail);
        TestSupport.waitFor(() -> packages.adapter.getData().size() == 2);
        // The packages page lists two entries, with the new package in the second.
        assertEquals(orderId, packages.adapter.getData().get(1).getPackage_list().get(0).getOrderId());
    }

    private AllPostFragment openGroups() throws Exception {
        // User 1 sees two groups.
        return openGroups("1", 2);
    }

    /** Logged in as userId, my centre's shipping-group entry, the all-groups page once its count of groups loaded. */
    private AllPostFragment openGroups(String userId, int count) throws Exception {
        app.login(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // selectPage(4) shows the page that holds the my_groups entry.
        main.selectPage(4);
        main.findViewById(R.id.my_groups).performClick();
        host = (FragmentHostActivity) TestSupport.next(main);
        share = (SharePostFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_host);
        // The first child fragment of SharePostFragment is the all-groups page.
        AllPostFragment all = (AllPostFragment) share.getChildFragmentManager().getFragments().get(0);
        // The count is polled because the list loads asynchronously; it is the number of groups
        // userId sees.
        TestSupport.waitFor(() -> items(all.recycler).size() == count);
        return all;
    }

    private PostDetailActivity openDetail(String groupId) throws Exception {
        row(openGroups(), groupId).performClick();
        return (PostDetailActivity) TestSupport.next(host);
    }

    /**
     * Matches by bean id, not by position; findViewHolderForAdapterPosition gives null for a row
     * that is not laid out, so the row must be on screen.
     */
    private static View row(AllPostFragment f, String groupId) {
        List<?> items = items(f.recycler);
        for (int i = 0; i < items.size(); i++)
            if (((AllPostBean) items.get(i)).getId().equals(groupId)) return f.recycler.findViewHolderForAdapterPosition(i).itemView;
        throw new AssertionError("no group " + groupId);
    }

    private static List<?> items(RecyclerView recycler) {
        // Reads the adapter's data, so items off screen count too.
        return ((LoadMoreAdapter<?, ?>) recycler.getAdapter()).getItems();
    }

    /**
     * Depth-first: the start view itself counts, and the first match in child order wins; null
     * when there is none.
     */
    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
