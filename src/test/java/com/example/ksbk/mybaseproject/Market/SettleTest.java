/*
 * Runs the checkout screen on the seeded server for the given cart rows. The screen opens with the
 * default address, and it hands off to the address book and the agent picker through screens
 * started for a result, whose results the test feeds back by hand. Submitting the order replaces
 * the cart rows with orders. Helpers tap rows of nested expandable lists, send real touch events,
 * and build and answer the screens that checkout starts. Further tests cover an agent pick that
 * outlives its screen, refusal without an address, and freight in the store subtotal.
 */
package com.example.ksbk.mybaseproject.Market;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Address.AddressActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Market.SettleMent.SettleActivity;
import com.example.ksbk.mybaseproject.Order.MyWareHouseActivity;
import com.example.ksbk.mybaseproject.PurchasingAgency.PurchasingAgency_Activity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.example.ksbk.mybaseproject.util.PreferenceUtil;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.example.ksbk.mybaseproject.TestSupport.findText;
import static com.example.ksbk.mybaseproject.TestSupport.row;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1600 dp tall screen keeps every list row laid out as a child, which tapRow needs because it
 * only searches current children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "h1600dp")
public class SettleTest {
    @Rule
    public TestSupport app = new TestSupport();

    /** Taps the row of list that shows text (a group row expands). */
    static void tapRow(ExpandableListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Nested ExpandableListView children are skipped, so the tap lands on the group or
            // child row itself and not on a sub-list that also contains the text.
            if (findText(row, text) != null && !(row instanceof ExpandableListView)) {
                // Child index plus the first visible position gives the adapter position that
                // performItemClick and getItemIdAtPosition expect.
                int pos = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        // Failing here names the missing text instead of leaving the test to fail later on a null.
        throw new AssertionError("no row " + text);
    }

    /** A finger's tap on the middle of v. */
    static void touch(Activity a, View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // The centre is taken in window coordinates because the events go through the activity's
        // window dispatch.
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart make a tap through the normal touch path, which
        // performClick bypasses.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    SettleActivity open(String... cartIds) throws Exception {
        // The cart extra is the String array of cart ids to settle.
        Intent intent = new Intent(TestSupport.app(), SettleActivity.class).putExtra("cart", cartIds);
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, intent).setup().get();
        // The cart groups load asynchronously, so the list is read only after at least one group
        // exists.
        waitFor(() -> ((ExpandableListView) settle.findViewById(R.id.car_list)).getExpandableListAdapter().getGroupCount() > 0);
        return settle;
    }

    /** Runs the screen settle started for a result, then hands its result back. */
    <T extends Activity> T answer(SettleActivity settle, Class<T> cls) {
        // Takes the next start-for-result, fails unless it targets cls, and builds the new screen
        // from that same intent.
        ShadowActivity.IntentForResult started = shadowOf(settle).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    void back(SettleActivity settle, Activity from) {
        // Only a screen that has finished is answered, so a pick that did not close its screen
        // fails here.
        assertTrue(from.isFinishing());
        // Passing the sub-screen's own intent lets the shadow match it to the pending request, and
        // then its result code and data reach the checkout screen.
        shadowOf(settle).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void checkoutWithAddressAndAgentGeneratesTheOrder() throws Exception {
        app.login("1");
        SettleActivity settle = open("1", "2");
        // The screen opens showing the user's default address.
        assertEquals("小明  13800000000", text(settle, R.id.item_name));

        settle.findViewById(R.id.address_layout).performClick();
        AddressActivity book = answer(settle, AddressActivity.class);
        RecyclerView rows = (RecyclerView) book.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2);
        // The second address row is picked, and its receiver then replaces the default on the
        // checkout screen.
        rows.getChildAt(1).performClick();
        back(settle, book);
        assertEquals("小明妈妈  13600000000", text(settle, R.id.item_name));

        settle.findViewById(R.id.region_layout).performClick();
        PurchasingAgency_Activity agents = answer(settle, PurchasingAgency_Activity.class);
        ExpandableListView regions = (ExpandableListView) agents.findViewById(R.id.list);
        waitFor(() -> regions.getChildCount() > 0);
        tapRow(regions, "美国");
        TestSupport.idle();
        // Once the country group expands, child 2 of the region list is its nested state list, and
        // the next level down works the same way.
        ExpandableListView states = (ExpandableListView) regions.getChildAt(2);
        tapRow(states, "加利福尼亚");
        TestSupport.idle();
        ((View) findText(states, "洛杉矶").getParent()).performClick();
        // Picking the city loads agents into the frg fragment, so the test waits for the agent's
        // row before tapping the row's parent.
        waitFor(() -> findText(agents.findViewById(R.id.frg), "加州阿张") != null);
        ((View) findText(agents.findViewById(R.id.frg), "加州阿张").getParent()).performClick();
        // The agent tap finishes the picker, and only then is its result handed back.
        waitFor(agents::isFinishing);
        back(settle, agents);
        assertEquals("加州阿张", text(settle, R.id.agency));

        // The order count is read before submitting, so the assertions are relative to the seeded
        // rows.
        int before = app.server.db().rows("orders").size();
        settle.findViewById(R.id.car_submit).performClick();
        waitFor(settle::isFinishing);
        assertEquals(MyWareHouseActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> orders = app.server.db().rows("orders");
        // Two cart rows give two new orders, the first of which carries the chosen receiver and
        // agent 3, and both cart rows are removed.
        assertEquals(before + 2, orders.size());
        JsonObject order = orders.get(before);
        assertEquals("小明妈妈", order.get("receiver").getAsString());
        assertEquals("3", order.getAsJsonObject("purchasing").get("purchasing_id").getAsString());
        assertNull(app.server.db().find("cart", "cart_id", "1"));
        assertNull(app.server.db().find("cart", "cart_id", "2"));
    }

    // 代购选择 with a region without parent and a province without cities: 上海 still expands after 广东 did;
    // the user leaves before the agent's reply comes, and the agent the server took is the one remembered.
    @Test
    public void agencyPickedThoughTheScreenIsLeft() throws Exception {
        // Region 13 gets a parent and region 14 gets none, and agent 4 is placed in region 6,
        // which the picks below expect under 浦东.
        app.server.db().table("regions").add(JsonParser.parseString("{region_id:'13',pid:'1',region_name:'北京'}"));
        app.server.db().table("regions").add(JsonParser.parseString("{region_id:'14',region_name:'其他'}"));
        app.server.db().table("agents").add(JsonParser.parseString("{purchasing_id:'4',purchasing_name:'浦东小陈',region_id:'6'}"));
        app.login("1");
        SettleActivity settle = open("1");
        settle.findViewById(R.id.region_layout).performClick();
        ActivityController<PurchasingAgency_Activity> c = Robolectric.buildActivity(PurchasingAgency_Activity.class,
                shadowOf(settle).getNextStartedActivityForResult().intent).setup();
        PurchasingAgency_Activity agents = c.get();
        ExpandableListView regions = (ExpandableListView) agents.findViewById(R.id.list);
        waitFor(() -> regions.getChildCount() > 0);
        tapRow(regions, "中国");
        TestSupport.idle();
        // Child 1 of the region list is the province list nested under 中国.
        ExpandableListView provinces = (ExpandableListView) regions.getChildAt(1);
        tapRow(provinces, "广东");
        TestSupport.idle();
        // 上海 is tapped with real touch events after 广东 has expanded, which is the case where it
        // must still expand.
        touch(agents, row(provinces, "上海"));
        waitFor(() -> findText(provinces, "浦东") != null);
        ((View) findText(provinces, "浦东").getParent()).performClick();
        waitFor(() -> findText(agents.findViewById(R.id.frg), "浦东小陈") != null);
        synchronized (app.server) { // a slow reply: it comes once the screen is gone
            ((View) findText(agents.findViewById(R.id.frg), "浦东小陈").getParent()).performClick();
            agents.onBackPressed();
            c.pause().stop().destroy();
        }
        // An always-true condition just lets pending work, including the held-back reply, run
        // once.
        waitFor(() -> true);
        // The server's user record and both preference entries hold agent 4 even though the screen
        // was gone when the reply came.
        assertEquals("4", app.server.db().find("users", "user_id", "1").get("agent_id").getAsString());
        assertEquals("4", PreferenceUtil.getConfig(TestSupport.app(), "agency"));
        assertEquals("浦东小陈", PreferenceUtil.getConfig(TestSupport.app(), "agency_name"));
    }

    @Test
    public void checkoutRefusedWithoutAddress() throws Exception {
        // User 3 gets a cart row of their own, and the screen then shows no address for them.
        app.server.db().table("cart").add(JsonParser.parseString(
                "{cart_id:'3',user_id:'3',goods_id:'2',property:'201',goods_number:1,remark:''}"));
        // An agent name is stored beforehand, so the address is the only thing missing when the
        // order is submitted.
        PreferenceUtil.setConfig(TestSupport.app(), "agency_name", "洛杉矶小王");
        app.login("3");
        SettleActivity settle = open("3");
        assertEquals(settle.getString(R.string.click_set_address), text(settle, R.id.item_info));
        int before = app.server.db().rows("orders").size();
        settle.findViewById(R.id.car_submit).performClick();
        // With no success to wait for, the loop gives asynchronous work about 400 ms to place an
        // order wrongly.
        for (int i = 0; i < 20; i++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        assertEquals(before, app.server.db().rows("orders").size());
        // The cart row survives and the screen stays open, and the latest toast asks for an
        // address.
        assertTrue(app.server.db().find("cart", "cart_id", "3") != null && !settle.isFinishing());
        assertEquals(settle.getString(R.string.choose_address), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeSubtotalChargesItsHighestFreightAsTheTotalDoes() throws Exception {
        app.server.db().table("cart").add(JsonParser.parseString(
                "{cart_id:'3',user_id:'1',goods_id:'2',property:'201',goods_number:1,remark:''}"));
        app.login("1");
        SettleActivity settle = open("1", "2", "3");
        // store 1: 2 x 59 + 299, freight max(10, 15); store 2: 99 + 8
        assertTrue(findText(settle.findViewById(R.id.car_list), "小计：¥432.00") != null);
        // Store 1 is 2 × 59 + 299 = 417 plus the higher freight 15, giving 432, and store 2 is 99
        // + 8 = 107, so the total is 432 + 107 = 539, with the same freight rule as the subtotal.
        assertEquals("   合计：¥539.00", text(settle, R.id.car_amount));
    }
}
