/*
 * Drives the ship-to-another-address flow under Robolectric against the server held by the
 * TestSupport rule. The order list loads, one order is checked, and the submit dialog is
 * confirmed. The address book is then opened for a result, a receiver is picked, and that result
 * is handed back by hand. The test then waits for the shipped order to leave the list and reads
 * the new shipment from the server's store. Both activities share the test thread's main looper,
 * so every step that posts work needs idle or waitFor before its effects are read.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.app.Activity;
import android.os.Looper;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Address.AddressActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.example.ksbk.mybaseproject.TestSupport.row;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShipTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void shipAWarehouseOrderToAnotherAddress() throws Exception {
        app.login("1");
        // Blanking order 4's weight lets the last assertion tell a weight left over from the
        // shipped row apart from the row's own, which is then empty.
        app.server.db().find("orders", "order_id", "4").addProperty("weight", ""); // not weighed yet
        // setup() runs create, start and resume, so the list request is already under way when
        // this returns.
        ShipActivity ship = Robolectric.buildActivity(ShipActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) ship.findViewById(R.id.recycler);
        // the pull-down header's scroll re-posts itself until the clock moves, which it doesn't while the looper runs;
        // its minimum loading time counts on the wall clock, so a second refresh could come while the first still closes
        PtrFrameLayout ptr = (PtrFrameLayout) ship.findViewById(R.id.ptrlayout);
        ptr.setLoadingMinTime(0);
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        // The list fills asynchronously, so waitFor polls until both rows are bound before
        // anything is clicked.
        waitFor(() -> row(list, "纯棉T恤") != null && row(list, "陶瓷餐具套装") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a user's pause: the refresh header closes
        row(list, "纯棉T恤").performClick();
        // Runs the rebind that the click posted, so the checked state is read from the updated
        // row.
        TestSupport.idle();
        assertTrue(((CheckedTextView) row(list, "纯棉T恤").findViewById(R.id.checked_tv)).isChecked());

        // "change the address?" yes: pick 小明妈妈 in the address book
        ship.findViewById(R.id.submit_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Ship started the address book for a result, and the intent it used is taken from the
        // shadow's queue.
        ShadowActivity.IntentForResult pick = shadowOf(ship).getNextStartedActivityForResult();
        // Building the book from that same intent gives it the extras the app sent, as a real
        // start would.
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup().get();
        final RecyclerView addresses = (RecyclerView) book.findViewById(R.id.recycler);
        waitFor(() -> row(addresses, "小明妈妈") != null);
        row(addresses, "小明妈妈").performClick();
        // Robolectric does not pass results between activities, so the book's result intent is
        // delivered to ship's onActivityResult by hand.
        shadowOf(ship).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(book).getResultIntent());

        // The T-shirt row vanishing while the other row stays shows that the submitted order left
        // the list.
        waitFor(() -> row(list, "纯棉T恤") == null && row(list, "陶瓷餐具套装") != null);
        JsonObject shipment = app.server.db().find("shipments", "shipping_id", "3");
        assertEquals("小明妈妈", shipment.get("receiver").getAsString());
        assertEquals("3", shipment.getAsJsonArray("orders").get(0).getAsString());
        // the order left in the list is not taken as checked
        assertFalse(((CheckedTextView) row(list, "陶瓷餐具套装").findViewById(R.id.checked_tv)).isChecked());
        // nor does it show the shipped order's weight
        assertEquals("", ((TextView) row(list, "陶瓷餐具套装").findViewById(R.id.product_weight)).getText().toString());
    }
}
