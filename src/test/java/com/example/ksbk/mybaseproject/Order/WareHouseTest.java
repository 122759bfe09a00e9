/*
 * Drives the warehouse list screen against the test shop server. It logs in seed user 1, waits for
 * six rows, and checks that the fifth row shows its step line. Tapping that row must start the
 * order detail screen for order 2. The detail screen is then built from that exact Intent, and its
 * order number and receiver name are compared with the order stored on the server.
 */
package com.example.ksbk.mybaseproject.Order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WareHouseTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void warehouseListOpensOrderDetail() throws Exception {
        app.login("1");
        MyWareHouseActivity list = Robolectric.buildActivity(MyWareHouseActivity.class).setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 6);
        // Robolectric never lays views out by itself. Measuring and laying out at 480 by 2000 px
        // binds the view holders, so findViewHolderForAdapterPosition(4) is non-null and
        // getHeight() returns a real size.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 2000);
        // a row shows its order's step line
        assertTrue(recycler.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.point_layout).getHeight() > 0);
        recycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("orderid"));

        // The detail screen loads asynchronously, so the order number is awaited before it and the
        // receiver name are asserted.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TextView sn = (TextView) detail.findViewById(R.id.order_bottom_orderId);
        TestSupport.waitFor(() -> sn.getText().length() > 0);
        assertEquals("20240425120002", sn.getText().toString());
        assertEquals(app.server.db().find("orders", "order_id", "2").get("receiver").getAsString(),
                detail.itemName.getText().toString());
    }
}
