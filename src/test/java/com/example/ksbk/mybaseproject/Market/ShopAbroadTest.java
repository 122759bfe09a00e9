/*
 * Follows a pasted share code from the main screen's search page to the external goods page, then
 * on to the cart and the product page. It also checks that answers arriving after those screens
 * close cause no failure. The confirm action looks the code up and starts ShoppingActivity with
 * the goods url. Starting the web page triggers a goods check that shows the bottom bar, and both
 * the cart dialog and the order-now button work from that bar.
 */
package com.example.ksbk.mybaseproject.Market;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.Activity.ShoppingActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.Market.Detail.DetailDialog;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShopAbroadTest {
    @Rule
    public TestSupport app = new TestSupport();

    // ButterKnife drops a click until the looper has re-enabled its listeners
    static void click(View v) {
        // Idling first lets queued main-looper work run before the click.
        TestSupport.idle();
        v.performClick();
    }

    @Test
    public void pastedCodeOpensGoodsPageAndAddsToCart() throws Exception {
        app.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectPage(1);
        ((EditText) main.findViewById(R.id.search_edit)).setText("￥TK8Hx2Lm9Qp￥ 复制这条信息，打开手机淘宝");
        click(main.findViewById(R.id.ensure_action));
        // The lookup answers asynchronously, so peek waits without consuming the intent, which
        // getNextStartedActivity then takes.
        TestSupport.waitFor(() -> shadowOf(TestSupport.app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(TestSupport.app()).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://shop.example/goods/1.html", next.getStringExtra("url"));

        // the page does not really load here: start it as the web view would
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class, next).setup().get();
        WebView web = (WebView) shop.findViewById(R.id.webview);
        View bar = shop.findViewById(R.id.bottom_action);
        // The bar stays hidden until the page has been checked as a known goods page.
        assertEquals(View.GONE, bar.getVisibility());
        // Calling onPageStarted by hand gives the client the url it would see when loading begins.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        TestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE);

        click(shop.findViewById(R.id.btn_shopingCar));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DetailDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSupport.findText(dialog, "白色").performClick();
        TestSupport.findText(dialog, "L").performClick();
        click(dialog.findViewById(R.id.submit));
        // A third cart row shows that the add went through, and its property 102 is the white and
        // L combination picked above.
        TestSupport.waitFor(() -> app.server.db().rows("cart").size() == 3);
        assertEquals("102", app.server.db().find("cart", "cart_id", "3").get("property").getAsString());

        // order now: the product page of the shown goods page, loaded by its url
        click(shop.findViewById(R.id.immediately_order));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.title);
        // The title fills in asynchronously once the product has loaded.
        TestSupport.waitFor(() -> "纯棉T恤".equals(title.getText().toString()));
    }

    @Test
    public void leavingBeforeTheAnswersCloses() throws Exception {
        app.login("1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().selectPage(1);
        ((EditText) main.get().findViewById(R.id.search_edit)).setText("￥TK8Hx2Lm9Qp￥");
        click(main.get().findViewById(R.id.ensure_action));
        // The main screen is destroyed while the code lookup is still pending.
        main.pause().stop().destroy();
        TestSupport.waitFor(() -> true); // the code lookup answers a closed page

        ActivityController<ShoppingActivity> shop = Robolectric.buildActivity(ShoppingActivity.class,
                new Intent().putExtra("url", "http://shop.example/goods/1.html")).setup();
        WebView web = (WebView) shop.get().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        // The shopping screen is destroyed right after the goods check starts, so its answer
        // arrives with no live screen.
        shop.pause().stop().destroy();
        TestSupport.waitFor(() -> true); // the goods check answers a closed page
    }
}
