package com.example.ksbk.mybaseproject.Order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PayOrderTest {
    ShopServer server;
    JsonObject user, log;

    @Before
    public void setUp() {
        server = ShopServer.startForTests();
        UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.put("id", "1");
        prefs.put("token", server.login("1"));
        prefs.put("isLogin", true);
        user = server.db().find("users", "user_id", "1");
        log = server.db().find("paylogs", "paylog_id", "2");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    PayOrderActivity openPay() throws Exception {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderid", "2")).setup().get();
        waitFor(() -> detail.submitBt.getVisibility() == android.view.View.VISIBLE);
        detail.submitBt.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, next).setup().get();
        waitFor(() -> pay.payView.getCount() == 3);
        return pay;
    }

    static String progressText(PayOrderActivity pay) {
        DialogFragment f = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("progress");
        return f == null || f.getDialog() == null ? null
                : ((TextView) f.getDialog().findViewById(R.id.progress_text)).getText().toString();
    }

    @Test
    public void balancePaysOrderOrIsRefused() throws Exception {
        user.addProperty("balance", 100);
        PayOrderActivity pay = openPay();
        pay.submitBt.performClick();
        waitFor(() -> "余额不足".equals(progressText(pay)));
        assertFalse(pay.isFinishing());
        assertEquals(100, user.get("balance").getAsDouble(), 0.001);
        assertEquals(0, log.get("paid").getAsInt());

        user.addProperty("balance", 500);
        pay.submitBt.performClick();
        waitFor(pay::isFinishing);
        assertEquals(329, user.get("balance").getAsDouble(), 0.001);
        assertEquals(1, server.db().find("orders", "order_id", "2").get("pay_status").getAsInt());
    }

    @Test
    public void alipayStaysUnpaid() throws Exception {
        final List<Boolean> results = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getBooleanExtra("key_result", true));
            }
        }, new IntentFilter("pay_broadcast"));
        PayOrderActivity pay = openPay();
        ListView payView = pay.payView;
        shadowOf(payView).performItemClick(1);
        pay.submitBt.performClick();
        waitFor(() -> !results.isEmpty());
        assertFalse(results.get(0));
        assertFalse(pay.isFinishing());
        assertEquals(0, log.get("paid").getAsInt());
        assertEquals(500, user.get("balance").getAsDouble(), 0.001);
    }
}
