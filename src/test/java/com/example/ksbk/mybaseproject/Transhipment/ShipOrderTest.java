/*
 * Tests shipment orders from the shipment list through the detail screen. It covers paying an
 * unpaid shipment from the account balance, confirming receipt of a shipped one, and rating it. It
 * also covers paying straight from a list row and recreating the list screen. Each test checks the
 * screens, then reads the server's users, shipments or agent_comments tables to prove the change
 * was stored. openFromList is the shared path. It waits for the row with the given order number,
 * taps it, builds the detail screen from the started Intent, and waits until both the message area
 * and the action button show.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Order.PayOrderActivity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.example.ksbk.mybaseproject.TestSupport.row;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShipOrderTest {
    @Rule
    public TestSupport app = new TestSupport();

    /** The detail screen of a shipment, opened from its row in the shipment list. */
    ActivityController<ShipDetailActivity> openFromList(String orderSn) throws Exception {
        ShipListActivity ships = Robolectric.buildActivity(ShipListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) ships.findViewById(R.id.recycler);
        // row() only sees laid-out children, so this wait also covers the list loading and laying
        // out its rows.
        waitFor(() -> row(list, orderSn) != null);
        row(list, orderSn).performClick();
        ActivityController<ShipDetailActivity> c = Robolectric.buildActivity(ShipDetailActivity.class, shadowOf(ships).getNextStartedActivity()).setup();
        final Button action = (Button) c.get().findViewById(R.id.submit_bt);
        // Both views must be visible before this returns, so callers can read the action button's
        // label without waiting again.
        waitFor(() -> c.get().findViewById(R.id.layout_msg).getVisibility() == View.VISIBLE && action.getVisibility() == View.VISIBLE);
        return c;
    }

    @Test
    public void payWithBalanceAndConfirmReceipt() throws Exception {
        app.login("1");
        ActivityController<ShipDetailActivity> c = openFromList("S202404260002");
        Button action = (Button) c.get().findViewById(R.id.submit_bt);
        // The button's label follows the shipment's state, and this shipment must offer the pay
        // action.
        assertEquals("支付", action.getText().toString());
        action.performClick();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        // The pay screen fetches its total. 25.00 must be shown before submitting, and the extra
        // idle runs anything the reply posted after it.
        waitFor(() -> TestSupport.findText(pay.findViewById(R.id.pay_total), "25.00") != null);
        TestSupport.idle();
        pay.findViewById(R.id.submit_bt).performClick();
        waitFor(pay::isFinishing);
        // Paying 25.00 leaves a balance of 475, so user 1 starts this test with 500 (475 + 25).
        assertEquals(475, app.server.db().find("users", "user_id", "1").get("balance").getAsDouble(), 0.001);
        // Pausing and resuming the still-open detail screen must leave its action button GONE now
        // that the shipment is paid.
        c.pause().resume();
        waitFor(() -> action.getVisibility() == View.GONE);

        // the shipped one: confirm receipt, then it can be rated
        Button confirm = (Button) openFromList("S202404260001").get().findViewById(R.id.submit_bt);
        assertEquals("确认收货", confirm.getText().toString());
        confirm.performClick();
        // After confirming, the button relabels to the rating action, and the server's shipment
        // has order_status 4.
        waitFor(() -> "评价".equals(confirm.getText().toString()));
        assertEquals(4, app.server.db().find("shipments", "shipping_id", "1").get("order_status").getAsInt());
    }

    // 我的运单 → a row's 支付 → balance: the pay screen is gone when its success dialog's delayed dismiss runs.
    @Test
    public void payFromListRow() throws Exception {
        app.login("1");
        ShipListActivity ships = Robolectric.buildActivity(ShipListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) ships.findViewById(R.id.recycler);
        waitFor(() -> row(list, "S202404260002") != null);
        // The row's own submit button is clicked, not the row, so the pay screen is started
        // straight from the list.
        row(list, "S202404260002").findViewById(R.id.submit_bt).performClick();
        ActivityController<PayOrderActivity> pay = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(ships).getNextStartedActivity()).setup();
        waitFor(() -> TestSupport.findText(pay.get().findViewById(R.id.pay_total), "25.00") != null);
        pay.get().findViewById(R.id.submit_bt).performClick();
        // A method reference on pay.get() binds to the activity once, which is fine here because
        // the controller keeps the same instance.
        waitFor(pay.get()::isFinishing);
        // The finished pay screen is destroyed first. The looper clock is then advanced 2 s so the
        // success dialog's delayed dismiss runs after the destroy, and any exception it throws
        // fails the test.
        pay.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(475, app.server.db().find("users", "user_id", "1").get("balance").getAsDouble(), 0.001);
    }

    // 我的运单 turned sideways: the recreated screen shows its one list again
    @Test
    public void shipListRecreatedKeepsOneList() throws Exception {
        app.login("1");
        ActivityController<ShipListActivity> c = Robolectric.buildActivity(ShipListActivity.class).setup();
        // The RecyclerView is looked up through c.get() on every check, because recreate()
        // replaces the activity object.
        waitFor(() -> row((RecyclerView) c.get().findViewById(R.id.recycler), "S202404260002") != null);
        c.recreate();
        waitFor(() -> row((RecyclerView) c.get().findViewById(R.id.recycler), "S202404260002") != null);
        // R.id.content holding exactly one child shows that the recreated screen added its list
        // only once.
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void rateAReceivedShipment() throws Exception {
        app.login("1");
        // The stored shipment is set to status 4 before the detail screen loads it. That is the
        // state reached after confirming receipt, so the action button opens rating.
        app.server.db().find("shipments", "shipping_id", "1").addProperty("order_status", 4);
        ShipDetailActivity detail = openFromList("S202404260001").get();
        detail.findViewById(R.id.submit_bt).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ShipAppraiseActivity rate = Robolectric.buildActivity(ShipAppraiseActivity.class, intent).setup().get();
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) rate.findViewById(R.id.edit_text)).setText("到得很快");
        ((CheckBox) rate.findViewById(R.id.checkbox)).setChecked(true);
        // The toolbar menu item with id 1 is what submits, and the test then waits for the rating
        // screen to finish.
        rate.getToolbar().getMenu().performIdentifierAction(1, 0);
        waitFor(rate::isFinishing);
        // The comment is found by its text. It must hold the chosen score of 4 and is_anonymous 1
        // from the checked box, and the shipment moves from status 4 to 5.
        JsonObject comment = app.server.db().find("agent_comments", "content", "到得很快");
        assertEquals(4, comment.get("score").getAsInt());
        assertEquals(1, comment.get("is_anonymous").getAsInt());
        assertEquals(5, app.server.db().find("shipments", "shipping_id", "1").get("order_status").getAsInt());
    }
}
