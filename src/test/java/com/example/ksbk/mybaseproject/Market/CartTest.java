package com.example.ksbk.mybaseproject.Market;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CartTest {
    ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.startForTests();
    }

    @Test
    public void probe() throws Exception {
        UserPrefs p = UserPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        p.put("id", "1"); p.put("token", server.login("1")); p.put("isLogin", true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.selectPage(3);
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.car_list);
        System.out.println("groups=" + list.getExpandableListAdapter().getGroupCount() + " children=" + list.getChildCount());
        System.out.println("amount=" + ((TextView) a.findViewById(R.id.car_amount)).getText());
    }
}
