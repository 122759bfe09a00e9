/*
 * Hosts the app's five-tab main screen. addFragments sets the page order, and createTab gives
 * icons and labels to the same positions. Every touch is first passed to the registered
 * interceptors. While the activity is resumed, it listens for "chat_notify" broadcasts. Pressing
 * back twice within two seconds exits, and a new intent with a "page" extra switches to that tab.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.example.ksbk.mybaseproject.Activity.Main.MainFragment;
import com.example.ksbk.mybaseproject.Activity.Main.MyFragment;
import com.example.ksbk.mybaseproject.Activity.Main.ShoppingFragment;
import com.example.ksbk.mybaseproject.ForumSpace.ForumListFragment;
import com.example.ksbk.mybaseproject.Market.CarFragment;
import com.example.ksbk.mybaseproject.RongCloud.RongMessageReceiver;
import com.example.ksbk.mybaseproject.listener.TouchInterceptor;
import com.gartarex.ksbk.baseprojectlib.Base.BaseFragmentActivity;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {

    /**
     * The page index is read back in onNewIntent and must match a position from addFragments.
     */
    public static void start(Context context, int page) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("page", page);
        context.startActivity(starter);
    }

    /**
     * Fed every touch event in dispatchTouchEvent. Callers add and remove entries through the two
     * methods below.
     */
    List<TouchInterceptor> touchListeners = new ArrayList<>();
    BroadcastReceiver messageReceiver = new RongMessageReceiver(this);

    public void addTouchListener(TouchInterceptor touchListener) {
        touchListeners.add(touchListener);
    }

    public void removeTouchListener(TouchInterceptor touchListener) {
        touchListeners.remove(touchListener);
    }

    /**
     * The order here fixes page indices 0 to 4, which createTab and selectPage rely on. The forum
     * page is created with an empty string and null.
     */
    @Override
    protected void addFragments(List<Fragment> list) {
        list.add(new MainFragment());
        list.add(new ShoppingFragment());
        list.add(ForumListFragment.newInstance("", null));
        list.add(new CarFragment());
        list.add(new MyFragment());
    }

    @Override
    protected TabLayout.Tab createTab(int position, TabLayout tabLayout) {
        TabLayout.Tab tab = super.createTab(position, tabLayout);
        // Cases follow the order in addFragments. A position outside 0 to 4 keeps the base tab
        // with no icon or text set here.
        switch (position) {
            case 0:
                tab.setIcon(R.drawable.recommen_botbar);
                tab.setText(R.string.recommen);
                break;
            case 1:
                tab.setIcon(R.drawable.stree_botbar);
                tab.setText(R.string.go_shoping);
                break;
            case 2:
                tab.setIcon(R.drawable.community_botbar);
                tab.setText(R.string.community);
                break;
            case 3:
                tab.setIcon(R.drawable.cart_botbar);
                tab.setText(R.string.shoping_cart);
                break;
            case 4:
                tab.setIcon(R.drawable.mine_botbar);
                tab.setText(R.string.my_center);
                break;
        }
        return tab;
    }

    @Override
    protected boolean setupTabLayout(TabLayout tabLayout) {
        tabLayout.setTabTextColors(getResources().getColorStateList(R.color.normal_title));
        return super.setupTabLayout(tabLayout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each interceptor sees the event in registration order, and their results are ignored.
        // Normal dispatch always runs afterwards.
        for (int i = 0; i < touchListeners.size(); i++) {
            touchListeners.get(i).intercept(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the receiver is active only while the activity
        // is in the foreground. Unregistering a receiver that was never registered throws.
        registerReceiver(messageReceiver, new IntentFilter("chat_notify"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(messageReceiver);
    }

    /**
     * 0 means idle and 1 means a first back press is waiting. It is written both on the UI thread
     * and by the reset threads.
     */
    int exitPending = 0;

    // Pressing back twice within two seconds exits the app
    @Override
    public void onBackPressed() {

        // Each press starts a thread that sets exitPending back to 0 after 2000 ms. For example, a
        // press at 0 s arms exit and shows a toast; a press at 1.5 s sees 1 and exits; a press at
        // 2.5 s finds the flag already reset and arms it again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    exitPending = 0;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        if (exitPending == 1) {
            System.exit(0);
            super.onBackPressed();
        } else {
            exitPending = 1;
            LogUtil.toast(context, "再按一次退出程序");
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 is the default for a missing extra, so only intents carrying a page switch tabs.
        int page = intent.getIntExtra("page", -1);
        if (page != -1) {
            selectPage(page);
        }
    }
}
