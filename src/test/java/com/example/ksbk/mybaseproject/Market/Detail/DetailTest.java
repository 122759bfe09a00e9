package com.example.ksbk.mybaseproject.Market.Detail;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DetailTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // ButterKnife drops a click until the looper has re-enabled its listeners
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static int goodsFollows(ShopServer server) {
        return server.db().where("follows", f -> f.get("type").getAsString().equals("0") && f.get("id").getAsString().equals("1")).size();
    }

    @Test
    public void pickStyleAddToCartFollowAndBuyNow() throws Exception {
        ShopServer server = ShopServer.startForTests();
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs prefs = UserPrefs.getInstance(app);
        prefs.put("id", "1");
        prefs.put("token", server.login("1"));
        prefs.put("isLogin", true);
        DetailActivity.start(app, "1", "");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.title);
        waitFor(() -> "纯棉T恤".equals(title.getText().toString()));

        click(detail.addCart);
        DetailDialog dialog = (DetailDialog) ShadowDialog.getLatestDialog();
        StyleRulesTest.box(dialog.styleView, "黑色").performClick();
        StyleRulesTest.box(dialog.styleView, "XL").performClick();
        dialog.findViewById(R.id.lib_count_plus).performClick();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("加急");
        click(dialog.submit);
        waitFor(() -> server.db().where("cart", c -> c.get("property").getAsString().equals("105")).size() == 1);
        JsonObject line = server.db().where("cart", c -> c.get("property").getAsString().equals("105")).get(0);
        assertEquals(2, line.get("goods_number").getAsInt());
        assertEquals("加急", line.get("remark").getAsString());

        click(detail.collect);
        waitFor(() -> detail.collect.isChecked());
        assertEquals(1, goodsFollows(server));
        click(detail.collect);
        waitFor(() -> !detail.collect.isChecked());
        assertEquals(0, goodsFollows(server));

        click(detail.immediatelyOrder);
        waitFor(detail::isFinishing);
        assertEquals(4, line.get("goods_number").getAsInt());
        Intent main = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
