package com.example.ksbk.mybaseproject.Order;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WareHouseTest {
    ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.startForTests();
        UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.put("id", "1");
        prefs.put("token", server.login("1"));
        prefs.put("isLogin", true);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void warehouseListOpensOrderDetail() throws Exception {
        final MyWareHouseActivity list = Robolectric.buildActivity(MyWareHouseActivity.class).setup().get();
        final RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 6);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 2000);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());

        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        final TextView sn = (TextView) detail.findViewById(R.id.order_bottom_orderId);
        waitFor(() -> sn.getText().length() > 0);
        System.out.println("sn=" + sn.getText() + " " + next.getStringExtra("orderid"));
    }
}
