/*
 * Tests the product DetailActivity as user "1". The first test opens product "1" through
 * DetailActivity.start and adds a styled line with a remark to the cart through DetailDialog. It
 * then toggles follow on and off and uses buy now, checking the server's cart and follows tables.
 * The second test builds the activity for id "999", which fails to load, and expects none of its
 * buttons to start an activity. Every tap goes through click(), which idles first so the listeners
 * take it.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DetailTest {
    @Rule
    public TestSupport app = new TestSupport();

    // ButterKnife drops a click until the looper has re-enabled its listeners
    static void click(View v) {
        TestSupport.idle();
        v.performClick();
    }

    int follows() {
        // Counts follow rows whose type is "0" and whose id is "1".
        return app.server.db().where("follows", f -> f.get("type").getAsString().equals("0")
                && f.get("id").getAsString().equals("1")).size();
    }

    List<JsonObject> lines() {
        // Returns cart lines with property "105", the value the style picked below must be stored
        // as.
        return app.server.db().where("cart", c -> c.get("property").getAsString().equals("105"));
    }

    @Test
    public void pickStyleAddToCartFollowAndBuyNow() throws Exception {
        app.login("1");
        // start() calls startActivity, which Robolectric only records on the shadow application.
        // The recorded intent is read back there to build the activity.
        DetailActivity.start(TestSupport.app(), "1", "");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(TestSupport.app()).getNextStartedActivity()).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.title);
        // The title text shows the product has loaded; the buttons are tapped only after this.
        TestSupport.waitFor(() -> "纯棉T恤".equals(title.getText().toString()));

        click(detail.addCart);
        DetailDialog dialog = (DetailDialog) ShadowDialog.getLatestDialog();
        TestSupport.findText(dialog.styleView, "黑色").performClick();
        TestSupport.findText(dialog.styleView, "XL").performClick();
        // One plus tap from the dialog's starting count gives the stored goods_number of 2.
        dialog.findViewById(R.id.lib_count_plus).performClick();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("加急");
        click(dialog.submit);
        // Waits until the add reaches the server, which must create exactly one line with property
        // "105".
        TestSupport.waitFor(() -> lines().size() == 1);
        JsonObject line = lines().get(0);
        assertEquals(2, line.get("goods_number").getAsInt());
        assertEquals("加急", line.get("remark").getAsString());

        click(detail.collect);
        TestSupport.waitFor(() -> detail.collect.isChecked());
        assertEquals(1, follows());
        // A second tap on collect removes the follow, so the count returns to zero.
        click(detail.collect);
        TestSupport.waitFor(() -> !detail.collect.isChecked());
        assertEquals(0, follows());

        click(detail.immediatelyOrder);
        TestSupport.waitFor(detail::isFinishing);
        // line is read again without a new lookup, so the count is checked on the same server
        // object. Buy now raises it from 2 to 4.
        assertEquals(4, line.get("goods_number").getAsInt());
        Intent main = shadowOf(detail).getNextStartedActivity();
        // Buy now finishes the detail screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void buttonsOfAProductThatFailedToLoadDoNothing() throws Exception {
        app.login("1");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(TestSupport.app(), DetailActivity.class).putExtra("id", "999")).setup().get();
        // Waiting on a condition that is always true gives pending work, such as the failed load,
        // a chance to run before the buttons are tapped.
        TestSupport.waitFor(() -> true);
        click(detail.collect);
        click(detail.store);
        click(detail.addCart);
        click(detail.immediatelyOrder);
        // Lets any work started by the four taps run before the check.
        TestSupport.waitFor(() -> true);
        // None of the four taps may have started an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
