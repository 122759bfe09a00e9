/*
 * Pays order 2 of user 1 from its detail screen. setUp logs in and keeps the user row and paylog 2
 * from the test server's data, so tests can set a balance before paying and read the results
 * afterwards. openPay taps the detail screen's pay button and builds the pay screen from the
 * started intent once its three methods are listed. progressText reads the message of the progress
 * dialog fragment, or null when none is shown.
 */
package com.example.ksbk.mybaseproject.Order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PayOrderTest {
    @Rule
    public TestSupport app = new TestSupport();
    JsonObject user, log;

    @Before
    public void setUp() {
        app.login("1");
        user = app.server.db().find("users", "user_id", "1");
        log = app.server.db().find("paylogs", "paylog_id", "2");
    }

    // order 2 waits for payment (paylog 2, ￥171): its pay button opens the pay screen
    PayOrderActivity openPay() throws Exception {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderid", "2")).setup().get();
        // The test waits for the pay button to become visible, which happens only after the order
        // has loaded.
        TestSupport.waitFor(() -> detail.submitBt.getVisibility() == View.VISIBLE);
        detail.submitBt.performClick();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> pay.payView.getCount() == 3);
        return pay;
    }

    static String progressText(PayOrderActivity pay) {
        DialogFragment f = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("progress");
        // Returns null both when no fragment is tagged progress and when its dialog is not created
        // yet, so waitFor keeps polling.
        return f == null || f.getDialog() == null ? null
                : ((TextView) f.getDialog().findViewById(R.id.progress_text)).getText().toString();
    }

    @Test
    public void balancePaysOrderOrIsRefused() throws Exception {
        // A balance of 100 is below the 171 due, so payment is refused with the
        // insufficient-balance message, the screen stays open and neither balance nor paylog
        // changes.
        user.addProperty("balance", 100);
        PayOrderActivity pay = openPay();
        // No method is picked, so the default, the balance, is used.
        pay.submitBt.performClick();
        TestSupport.waitFor(() -> "余额不足".equals(progressText(pay)));
        assertFalse(pay.isFinishing());
        assertEquals(100, user.get("balance").getAsDouble(), 0.001);
        assertEquals(0, log.get("paid").getAsInt());

        user.addProperty("balance", 500);
        // Runs pending main-looper work before submit is tapped again.
        TestSupport.idle();
        pay.submitBt.performClick();
        TestSupport.waitFor(pay::isFinishing);
        // Paying 171 from 500 leaves 329, and the order's pay_status becomes 1.
        assertEquals(329, user.get("balance").getAsDouble(), 0.001);
        assertEquals(1, app.server.db().find("orders", "order_id", "2").get("pay_status").getAsInt());
    }

    @Test
    public void alipayAndWeChatStayUnpaid() throws Exception {
        List<Boolean> results = new ArrayList<>();
        TestSupport.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The default true means an absent extra would count as success, so the test
                // requires an explicit false.
                results.add(intent.getBooleanExtra("key_result", true));
            }
        }, new IntentFilter("pay_broadcast"));
        PayOrderActivity pay = openPay();
        // Items 1 and later 2 choose the two third-party methods, neither of which completes here.
        shadowOf(pay.payView).performItemClick(1);
        pay.submitBt.performClick();
        TestSupport.waitFor(() -> !results.isEmpty());
        assertFalse(results.get(0));

        TestSupport.idle();
        shadowOf(pay.payView).performItemClick(2);
        pay.submitBt.performClick();
        TestSupport.waitFor(() -> results.size() == 2);
        assertFalse(results.get(1));
        assertFalse(pay.isFinishing());
        // The paylog stays unpaid and the balance remains at 500.
        assertEquals(0, log.get("paid").getAsInt());
        assertEquals(500, user.get("balance").getAsDouble(), 0.001);
    }
}
