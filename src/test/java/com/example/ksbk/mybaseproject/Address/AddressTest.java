/*
 * Robolectric tests exercise the address book and its editor against the test server's "addresses"
 * table. They cover moving the default, adding, editing and deleting an address, and refusing a
 * malformed phone number before any request is sent. Helpers fill the editor's rows, build an
 * editor from a started Intent, and pick a region by clicking through a dialog. Results are
 * checked both on screen and in the stored rows. The h1600dp qualifier gives a tall screen, so the
 * recycler lays out every row and getChildAt can index any of them.
 */
package com.example.ksbk.mybaseproject.Address;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.ksbk.mybaseproject.TestSupport.findText;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "h1600dp")
public class AddressTest {
    @Rule
    public TestSupport app = new TestSupport();

    /**
     * Every form row is an included layout that contains its own item_edit. The row id picks the
     * row first, so the same inner id resolves to a different field each time.
     */
    static void type(AddressEditActivity edit, int row, String text) {
        ((EditText) edit.findViewById(row).findViewById(R.id.item_edit)).setText(text);
    }

    /**
     * The helper asserts the target class before building the activity, so a wrong screen fails
     * here and not later on a missing view.
     */
    static AddressEditActivity editor(Intent started) {
        assertEquals(AddressEditActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddressEditActivity.class, started).setup().get();
    }

    /**
     * The region entries load asynchronously, so the helper waits until the first name appears and
     * then clicks each name in order. It idles after each click so the next level is shown. The
     * decor view is taken once, which means every level must appear in the same dialog. path must
     * not be empty.
     */
    static void chooseRegion(AddressEditActivity edit, String... path) throws Exception {
        edit.findViewById(R.id.region).performClick();
        waitFor(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), path[0]) != null);
        View tree = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String name : path) {
            findText(tree, name).performClick();
            TestSupport.idle();
        }
    }

    JsonObject address(String id) {
        return app.server.db().find("addresses", "address_id", id);
    }

    /**
     * A row counts as the default when its select_line view is visible.
     */
    boolean isDefault(RecyclerView rows, int i) {
        return rows.getChildAt(i).findViewById(R.id.select_line).getVisibility() == View.VISIBLE;
    }

    @Test
    public void addressBookSetDefaultAddEditDelete() throws Exception {
        app.login("1");
        ActivityController<AddressActivity> ctl = Robolectric.buildActivity(AddressActivity.class,
                new Intent(TestSupport.app(), AddressActivity.class)).setup();
        AddressActivity book = ctl.get();
        RecyclerView rows = (RecyclerView) book.findViewById(R.id.recycler);
        // The book starts with two rows for user 1, and the first row is the default.
        waitFor(() -> rows.getChildCount() == 2 && isDefault(rows, 0));
        // Tapping the second row makes it the default. The old default is also cleared in the
        // server row, where address 1's is_default becomes "0".
        rows.getChildAt(1).performClick();
        waitFor(() -> isDefault(rows, 1) && !isDefault(rows, 0));
        assertEquals("0", address("1").get("is_default").getAsString());

        book.findViewById(R.id.submit).performClick();
        AddressEditActivity add = editor(shadowOf(book).getNextStartedActivity());
        type(add, R.id.connectPep, "小明同事");
        type(add, R.id.phone, "13511112222");
        chooseRegion(add, "中国", "广东", "广州");
        type(add, R.id.area, "中华人民共和国");
        type(add, R.id.city, "广州市");
        type(add, R.id.default_address, "珠江新城8号");
        type(add, R.id.postal_code, "510623");
        type(add, R.id.email, "mate@shop.example");
        add.findViewById(R.id.submit).performClick();
        waitFor(add::isFinishing);
        // The new address is stored as address_id 4. Its region_name joins the three chosen names
        // with no separator, and country and city hold the typed values.
        assertEquals("4", address("4").get("region").getAsString());
        assertEquals("中国广东广州", address("4").get("region_name").getAsString());
        assertEquals("中华人民共和国", address("4").get("country").getAsString());
        assertEquals("广州市", address("4").get("city").getAsString());

        // Pausing and resuming makes the book reload, after which it shows three rows.
        ctl.pause().resume();
        waitFor(() -> rows.getChildCount() == 3);
        // The row at position 1 edits address 2, the current default. Saving keeps is_default at
        // "1", and province follows the newly chosen region.
        rows.getChildAt(1).findViewById(R.id.compile).performClick();
        AddressEditActivity edit = editor(shadowOf(book).getNextStartedActivity());
        chooseRegion(edit, "中国", "广东", "深圳");
        type(edit, R.id.default_address, "世纪大道200号");
        type(edit, R.id.email, "mum@shop.example");
        edit.findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("世纪大道200号", address("2").get("address").getAsString());
        assertEquals("1", address("2").get("is_default").getAsString());
        assertEquals("广东", address("2").get("province").getAsString());

        // The row at position 2 edits the address just added. Menu item 11 asks for deletion, and
        // in this dialog the negative button confirms it; afterwards the server row is gone.
        rows.getChildAt(2).findViewById(R.id.compile).performClick();
        AddressEditActivity del = editor(shadowOf(book).getNextStartedActivity());
        shadowOf(del).clickMenuItem(11);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(del::isFinishing);
        assertNull(address("4"));
    }

    @Test
    public void badPhoneNumberIsRefusedBeforeAnyRequest() throws Exception {
        app.login("1");
        // The editor is built from a plain intent with no address extras, so it opens in add mode.
        AddressEditActivity add = editor(new Intent(TestSupport.app(), AddressEditActivity.class));
        type(add, R.id.connectPep, "小明同事");
        type(add, R.id.phone, "1351-111");
        add.findViewById(R.id.submit).performClick();
        TestSupport.idle();
        assertEquals(add.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The table still holds three rows, so the rejected form never reached the server.
        assertEquals(3, app.server.db().rows("addresses").size());
    }
}
