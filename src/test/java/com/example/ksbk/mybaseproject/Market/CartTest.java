/*
 * Tests the cart page of MainActivity on a tall screen so that every row is laid out. Helpers open
 * the cart as user "1", map an expandable list position to the row view on screen, tick a line's
 * checkbox, and pick an option from a line's long press dialog. Each helper reads the activity and
 * list fields that openCart sets. The first test edits a line's style and count, moves another
 * line to follows, checks out one line, and deletes it. The second adds a line and checks how
 * totals and freight follow the ticked lines.
 */
package com.example.ksbk.mybaseproject.Market;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Market.Detail.DetailDialog;
import com.example.ksbk.mybaseproject.Market.SettleMent.SettleActivity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.example.ksbk.mybaseproject.TestSupport.findText;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "h1600dp")
public class CartTest {
    @Rule
    public TestSupport app = new TestSupport();
    MainActivity activity;
    ExpandableListView list;

    /**
     * Must run before any other helper, since it assigns the activity and list fields they use.
     */
    void openCart() throws Exception {
        app.login("1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectPage(3);
        list = (ExpandableListView) activity.findViewById(R.id.car_list);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
    }

    View row(long packed) {
        // getFlatListPosition counts groups and children from the top of the list, while
        // getChildAt indexes only views on screen. Subtracting the first visible position converts
        // between them: flat position 3 with first visible 0 is child 3.
        return list.getChildAt(list.getFlatListPosition(packed) - list.getFirstVisiblePosition());
    }

    void tick(int group, int child) {
        row(ExpandableListView.getPackedPositionForChild(group, child)).findViewById(R.id.checkbox).performClick();
    }

    void choose(int group, int child, String option) {
        row(ExpandableListView.getPackedPositionForChild(group, child)).performLongClick();
        // The option is found by its text in the newest dialog's window, so the long press must
        // have opened that dialog.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option).performClick();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    JsonObject cartLine(String id) {
        return app.server.db().find("cart", "cart_id", id);
    }

    @Test
    public void cartLinesEditCollectCheckoutAndDelete() throws Exception {
        openCart();
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        tick(1, 0);
        // Ticking group 1's only line gives a total of 99.00, shown after a fixed prefix of three
        // spaces.
        assertEquals("   合计：¥99.00", text(R.id.car_amount));

        choose(0, 0, "编辑");
        // The 编辑 option opens a DetailDialog, which the test waits for before working in its
        // window.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DetailDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(sheet, "黑色").performClick();
        findText(sheet, "L").performClick();
        sheet.findViewById(R.id.lib_count_plus).performClick();
        sheet.findViewById(R.id.lib_count_plus).performClick();
        sheet.findViewById(R.id.submit).performClick();
        // The chosen 黑色 and L style is saved as property "104". Two plus taps raise the count to
        // 3.
        waitFor(() -> "104".equals(cartLine("1").get("property").getAsString()));
        assertEquals(3, cartLine("1").get("goods_number").getAsInt());

        choose(1, 0, "移入收藏");
        // Moving line "2" to follows deletes it from the server and removes its store group,
        // leaving one group.
        waitFor(() -> cartLine("2") == null && list.getExpandableListAdapter().getGroupCount() == 1);
        // Exactly one follow row with id "3" must be created.
        assertEquals(1, app.server.db().where("follows", f -> "3".equals(f.get("id").getAsString())).size());

        tick(0, 0);
        activity.findViewById(R.id.car_submit).performClick();
        Intent settle = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        // Only the ticked line's cart_id is passed to SettleActivity, as a string array.
        assertArrayEquals(new String[]{"1"}, settle.getStringArrayExtra("cart"));

        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof CarFragment) ((CarFragment) f).getToolbar().getMenu().performIdentifierAction(R.id.car_edit, 0);
        // The car_edit menu item switches the page to delete mode, and idling lets the delete
        // button be shown.
        TestSupport.idle();
        activity.findViewById(R.id.car_delete).performClick();
        // Confirming with the alert's positive button deletes line "1" on the server and leaves
        // the list with no groups.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cartLine("1") == null && list.getExpandableListAdapter().getGroupCount() == 0);
    }

    @Test
    public void totalsCountTickedLinesAndHighestFreightPerStore() throws Exception {
        // Adds line "3" for user "1" with goods "2" and property "201" before the cart opens.
        // After this, group 0 holds two lines.
        app.server.db().table("cart").add(JsonParser.parseString(
                "{cart_id:'3',user_id:'1',goods_id:'2',property:'201',goods_number:1,remark:''}"));
        openCart();
        // a store's subtotal, like the freight row, charges its highest freight once: 2 x 59 + 299 + 15
        assertTrue(findText(list, "小计：¥432.00") != null);
        tick(0, 0);
        // Ticking line (0, 0) alone gives 118.00, and its freight of 10.0 is the only freight.
        assertEquals("   合计：¥118.00", text(R.id.car_amount));
        assertEquals("RMB10.0", text(R.id.inland_freight));
        tick(0, 1);
        // Adding line (0, 1) gives 118 + 299 = 417. Freight becomes the store's highest, 15.0,
        // charged once rather than 10 + 15.
        assertEquals("   合计：¥417.00", text(R.id.car_amount));
        assertEquals("RMB15.0", text(R.id.inland_freight));
        // The group row's checkbox ticks the whole second store at once.
        row(ExpandableListView.getPackedPositionForGroup(1)).findViewById(R.id.checkbox).performClick();
        // Its 99 brings the total to 417 + 99 = 516. Freight adds that store's own highest: 15 + 8
        // = 23.
        assertEquals("   合计：¥516.00", text(R.id.car_amount));
        assertEquals("RMB23.0", text(R.id.inland_freight));
        assertEquals("结算(3)", text(R.id.car_submit));
        // With every line ticked, the select all checkbox is checked and the submit button counts
        // three lines.
        assertTrue(((CheckBox) activity.findViewById(R.id.car_allSelect)).isChecked());
    }
}
