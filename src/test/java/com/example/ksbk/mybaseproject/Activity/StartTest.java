/*
 * Robolectric tests follow the app's start-up journeys against the test server held by the
 * TestSupport rule. They cover the splash screen through permissions to the intro and main
 * screens, the home tab's module list and banner, and the personal centre both logged in and
 * logged out. Each step builds the next activity from the Intent the previous one started, so
 * screens are reached with the extras the app itself passed. Network-driven results are polled
 * with TestSupport.waitFor, because they arrive asynchronously.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.AccountOperate.LoginActivity;
import com.example.ksbk.mybaseproject.BaseActivity.FirstActivity;
import com.example.ksbk.mybaseproject.BaseActivity.GuideActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.BalanceActivity;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.example.ksbk.mybaseproject.TestSupport;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StartTest {
    @Rule public TestSupport app = new TestSupport();

    // J1: splash, permissions, intro, five tabs, back twice exits.
    @Test
    public void splashToMainTabs() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide activity asks for permissions during setup. The last request is read back so
        // its code and permission names can be answered.
        ShadowActivity.PermissionsRequest req = shadowOf(guide).getLastRequestedPermission();
        // Granting permissions in the shadow application does not deliver the callback by itself.
        // The test calls onRequestPermissionsResult directly, passing a result array of the same
        // length with every entry set to PERMISSION_GRANTED.
        shadowOf(TestSupport.app()).grantPermissions(req.requestedPermissions);
        int[] granted = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        guide.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
        // The wait ends only when both "serviceId" and "jpush" are non-empty. The empty-string
        // default stands for a key that has not been stored yet.
        TestSupport.waitFor(() -> !PreferenceHelper.getPrefs(guide).getString("serviceId", "").isEmpty()
                && !PreferenceHelper.getPrefs(guide).getString("jpush", "").isEmpty());
        // Advancing the main looper's clock by three seconds lets delayed posts run. After that
        // the guide must be finishing and must have started FirstActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(guide.isFinishing());
        Intent intro = shadowOf(guide).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), intro.getComponent().getClassName());

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, intro).setup().get();
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // "first_in" is read with a default of true, so false can only come from a stored value.
        // That shows the intro recorded that it has been seen.
        assertFalse(PreferenceHelper.getPrefs(first).getBoolean("first_in", true));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.base_tabs);
        // The bar must have exactly five tabs, and the label of the fifth (index 4) is checked
        // before that tab is selected and the looper idled.
        assertEquals(5, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        TestSupport.idle();
        assertTrue(tabs.getTabAt(4).isSelected());

        // The first back press only shows the toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The replacement security manager turns System.exit into a SecurityException the test can
        // catch. checkPermission is overridden to allow everything else, so ordinary operations
        // are not refused while it is installed. The finally block removes it even if an assertion
        // fails.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            activity.onBackPressed();
            fail("second back did not exit");
        } catch (SecurityException e) {
            // The exception message carries the exit status, so "exit 0" proves exit was called
            // with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    // J2: the home tab's modules from index/index; a product tap opens its DetailActivity.
    @Test
    public void homeModuleOpensProduct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = (RecyclerView) main.findViewById(R.id.main_recycler);
        // The wait needs at least two module rows. Row 0 holds the banner's dots and pager, and
        // row 1 holds a goods recycler whose first item is tapped.
        TestSupport.waitFor(() -> modules.getChildCount() >= 2);
        RecyclerView goods = (RecyclerView) modules.getChildAt(1).findViewById(R.id.recycler);
        goods.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        DetailActivity product = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        TextView title = (TextView) product.findViewById(R.id.title);
        // Loading the title is asynchronous. Once it is set, it must equal goods_name of the
        // server row whose goods_id matches the "id" extra, which ties the detail screen to the
        // tapped item.
        TestSupport.waitFor(() -> title.getText().length() > 0);
        String id = detail.getStringExtra("id");
        assertEquals(app.server.db().find("goods", "goods_id", id).get("goods_name").getAsString(), title.getText().toString());
    }

    // J2: the banner keeps one dot per advert through a refresh, and stops turning once its screen is gone.
    @Test
    public void homeBanner() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView modules = (RecyclerView) controller.get().findViewById(R.id.main_recycler);
        TestSupport.waitFor(() -> modules.getChildCount() >= 2);
        ViewGroup dots = (ViewGroup) modules.getChildAt(0).findViewById(R.id.dot_lay);
        // Four dots are expected, one for each advert in the server's data.
        assertEquals(4, dots.getChildCount());
        PtrFrameLayout ptr = (PtrFrameLayout) controller.get().findViewById(R.id.main_ptr);
        // the header's scroll re-posts itself until the clock moves, which it doesn't while the looper runs
        ptr.setLoadingMinTime(0);
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        // autoRefresh starts the same pull-to-refresh path as a user gesture, and the wait ends
        // when the layout stops refreshing.
        ptr.autoRefresh();
        TestSupport.waitFor(() -> !ptr.isRefreshing());
        // The dot container is looked up again because a refresh may rebind row 0. A count still
        // at 4 shows that dots are not appended again on reload.
        assertEquals(4, ((ViewGroup) modules.getChildAt(0).findViewById(R.id.dot_lay)).getChildCount());

        ViewPager pager = (ViewPager) modules.getChildAt(0).findViewById(R.id.viewpager);
        // The pager is taken before the activity is destroyed. The test then records the page and
        // advances ten seconds of looper time; an unchanged item shows that automatic turning
        // stopped with the screen.
        controller.pause().stop().destroy();
        int page = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(page, pager.getCurrentItem());
    }

    // J4: my centre shows user/center's data and opens an entry's screen; logged out it asks to log in.
    @Test
    public void myCentre() throws Exception {
        app.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // selectPage(4) opens the fifth page directly instead of going through the tab bar.
        main.selectPage(4);
        TextView nickname = (TextView) main.findViewById(R.id.my_nickname);
        TestSupport.waitFor(() -> nickname.getText().toString().equals("小明"));
        // The balance row's right-hand text carries the currency sign and two decimals. The extra
        // passed to BalanceActivity is the bare "500.00".
        assertEquals("¥500.00", ((TextViewLay) main.findViewById(R.id.my_balance)).getRightText());
        main.findViewById(R.id.my_balance).performClick();
        Intent balance = shadowOf(main).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertEquals("500.00", balance.getStringExtra("balance"));

        // Setting isLogin to false in UserPrefs affects only activities built afterwards. That is
        // why a new MainActivity is created for the logged-out checks.
        UserPrefs.getInstance(main).put("isLogin", false);
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        out.selectPage(4);
        TestSupport.idle();
        assertEquals("登录/注册", ((TextView) out.findViewById(R.id.my_nickname)).getText().toString());
        // When logged out, tapping the header must start LoginActivity, and the nickname view
        // shows the placeholder text instead of a name.
        out.findViewById(R.id.my_header).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }
}
