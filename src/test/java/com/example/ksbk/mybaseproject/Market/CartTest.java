package com.example.ksbk.mybaseproject.Market;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Market.SettleMent.SettleActivity;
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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "h1600dp")
public class CartTest {
    @Rule
    public TestSupport app = new TestSupport();
    MainActivity activity;
    ExpandableListView list;

    void openCart() throws Exception {
        app.login("1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectPage(3);
        list = (ExpandableListView) activity.findViewById(R.id.car_list);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    View line(int group, int child) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void choose(int group, int child, String option) {
        line(group, child).performLongClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option).performClick();
    }

    JsonObject cartLine(String id) {
        return app.server.db().find("cart", "cart_id", id);
    }

    @Test
    public void cartLinesEditCollectDeleteAndCheckout() throws Exception {
        openCart();
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("纯棉T恤", ((TextView) line(0, 0).findViewById(R.id.product_name)).getText().toString());
        line(1, 0).findViewById(R.id.checkbox).performClick();
        assertEquals("   合计：¥99.00", text(R.id.car_amount));

        choose(0, 0, "编辑");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.example.ksbk.mybaseproject.Market.Detail.DetailDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(sheet, "黑色").performClick();
        find(sheet, "L").performClick();
        sheet.findViewById(R.id.lib_count_plus).performClick();
        sheet.findViewById(R.id.lib_count_plus).performClick();
        sheet.findViewById(R.id.submit).performClick();
        waitFor(() -> "104".equals(cartLine("1").get("property").getAsString()));
        assertEquals(3, cartLine("1").get("goods_number").getAsInt());

        choose(1, 0, "移入收藏");
        waitFor(() -> cartLine("2") == null && list.getExpandableListAdapter().getGroupCount() == 1);
        assertTrue(app.server.db().where("follows", f -> "3".equals(f.get("id").getAsString())).size() == 1);

        line(0, 0).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.car_submit).performClick();
        Intent settle = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        assertArrayEquals(new String[]{"1"}, settle.getStringArrayExtra("cart"));

        choose(0, 0, "删除");
        waitFor(() -> cartLine("1") == null && list.getExpandableListAdapter().getGroupCount() == 0);
    }

    @Test
    public void totalsCountTickedLinesAndHighestFreightPerStore() throws Exception {
        app.server.db().table("cart").add(new com.google.gson.JsonParser().parse(
                "{cart_id:'3',user_id:'1',goods_id:'2',property:'201',goods_number:1,remark:''}"));
        openCart();
        line(0, 0).findViewById(R.id.checkbox).performClick();
        assertEquals("   合计：¥118.00", text(R.id.car_amount));
        assertEquals("RMB10.0", text(R.id.inland_freight));
        line(0, 1).findViewById(R.id.checkbox).performClick();
        assertEquals("   合计：¥417.00", text(R.id.car_amount));
        assertEquals("RMB15.0", text(R.id.inland_freight));
        list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))
                - list.getFirstVisiblePosition()).findViewById(R.id.checkbox).performClick();
        assertEquals("   合计：¥516.00", text(R.id.car_amount));
        assertEquals("RMB23.0", text(R.id.inland_freight));
        assertEquals("结算(3)", text(R.id.car_submit));
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.car_allSelect)).isChecked());
    }
}
