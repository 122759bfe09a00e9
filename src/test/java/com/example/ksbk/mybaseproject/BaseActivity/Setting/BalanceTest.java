/*
 * Robolectric tests cover the balance screen, its paged billing records, and the daily sign-in,
 * with user 1 logged in before each test. The records test seeds ten rows into the server's
 * "records" table, then scrolls the list until a second page loads. The sign-in test opens two
 * screens at the same time to show that a second sign-in on the same day is refused and awards
 * nothing.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.BillingDetails.BillingDetailsActivity;
import com.example.ksbk.mybaseproject.BillingDetails.BillingDetailsAdapter;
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
import org.robolectric.shadows.ShadowToast;

import static com.example.ksbk.mybaseproject.TestSupport.app;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BalanceTest {
    @Rule
    public TestSupport support = new TestSupport();

    @Before
    public void logIn() {
        support.login("1");
    }

    @Test
    public void balanceAndPagedBillingRecords() throws Exception {
        // The loop seeds ten payments of -1.00 through -10.00, each with its own order number and
        // time value, so entries can be told apart. These ten fill the first page. The later total
        // of 12 means two more records for user 1 already exist in the server data, and the last
        // of them shows +600.00元.
        for (int i = 1; i <= 10; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("user_id", "1");
            r.addProperty("money", "-" + i + ".00");
            r.addProperty("balance", "500.00");
            r.addProperty("info", "订单支付");
            r.addProperty("order_sn", "20240501000" + i);
            r.addProperty("time", String.valueOf(1714521600 + i));
            support.server.db().table("records").add(r);
        }
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class,
                new Intent(app(), BalanceActivity.class).putExtra("balance", "500.00")).setup().get();
        // The balance shown is the "balance" extra, displayed without any change.
        assertEquals("500.00", ((TextView) balance.findViewById(R.id.account_balance)).getText().toString());
        balance.findViewById(R.id.recharge_record).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        BillingDetailsActivity records = Robolectric.buildActivity(BillingDetailsActivity.class, next).setup().get();
        final RecyclerView recycler = (RecyclerView) records.findViewById(R.id.recycler);
        final BillingDetailsAdapter adapter = (BillingDetailsAdapter) recycler.getAdapter();
        waitFor(() -> adapter.getItems().size() == 10);
        // Robolectric does not size views on its own, so measure and layout are called by hand to
        // give the recycler children. Scrolling 5000 pixels reaches the end, which triggers
        // loading of the next page.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        recycler.scrollBy(0, 5000);
        waitFor(() -> adapter.getItems().size() == 12);
        // scrollToPosition followed by another layout makes position 11 a laid-out child.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        recycler.scrollToPosition(11);
        recycler.layout(0, 0, 480, 800);
        TextView last = (TextView) recycler.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.money);
        assertEquals("+600.00元", last.getText().toString());
    }

    @Test
    public void dailySignInOnlyOnce() throws Exception {
        // Both screens are built before either one signs in, so each loads the same not-yet-signed
        // state. The wait ends when both progress fragments are gone.
        final FragmentActivity first = Robolectric.buildActivity(SignInActivity.class, new Intent(app(), SignInActivity.class)).setup().get();
        final FragmentActivity second = Robolectric.buildActivity(SignInActivity.class, new Intent(app(), SignInActivity.class)).setup().get();
        waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("progress") == null
                && second.getSupportFragmentManager().findFragmentByTag("progress") == null);
        first.findViewById(R.id.submit).performClick();
        final TextView hint = (TextView) first.findViewById(R.id.head_hint);
        // The first sign-in awards 5 points and disables the button. The user's integral becomes
        // 125, which means user 1 starts the test at 120.
        waitFor(() -> hint.getText().toString().equals("签到成功，积分+5"));
        assertFalse(first.findViewById(R.id.submit).isEnabled());
        assertEquals(125, support.server.db().find("users", "user_id", "1").get("integral").getAsInt());

        // The second screen is still enabled from its earlier load, so the click is sent and
        // refused. The toast appears, the button becomes disabled, no progress fragment is left,
        // and the integral stays at 125.
        second.findViewById(R.id.submit).performClick();
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.findViewById(R.id.submit).isEnabled());
        assertNull(second.getSupportFragmentManager().findFragmentByTag("progress"));
        assertEquals(125, support.server.db().find("users", "user_id", "1").get("integral").getAsInt());
    }
}
