/*
 * Tests the favourites screen for user 1, whose seed follows one goods item. In mode 1 a tap on
 * the row returns it to the caller, and in mode 0 the toolbar menu switches to edit mode and
 * deletes the ticked row on the server. open logs in, builds the screen with the mode extra and
 * waits until the single row is loaded. list forces a layout so view holders exist before any test
 * reads them.
 */
package com.example.ksbk.mybaseproject.Market.Favorite;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Bean.Market.Favorite;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FavoriteTest {
    @Rule
    public TestSupport app = new TestSupport();

    // user 1 follows goods 2 (follow 1)
    FavoriteActivity open(int mode) throws Exception {
        app.login("1");
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(TestSupport.app(), FavoriteActivity.class).putExtra("mode", mode)).setup().get();
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        return activity;
    }

    static RecyclerView list(FavoriteActivity activity) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recycler);
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit 480 by 800 layout is what
        // places the rows; without it findViewHolderForAdapterPosition finds no holder.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        return recycler;
    }

    @Test
    public void pickOneForAPost() throws Exception {
        FavoriteActivity activity = open(1);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // In pick mode the tap finishes with RESULT_OK and puts the Favorite under the key
        // favorite, and its id 2 is the followed goods.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Favorite picked = (Favorite) shadowOf(activity).getResultIntent().getSerializableExtra("favorite");
        assertEquals("2", picked.getId());
    }

    @Test
    public void deleteInEditMode() throws Exception {
        FavoriteActivity activity = open(0);
        // The first menu action enters edit mode, which is why each row's checkbox is visible
        // afterwards.
        activity.getToolbar().getMenu().performIdentifierAction(1, 0);
        View box = list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fav_checkbox);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        // Runs pending main-looper work so the tick is handled before the menu action.
        TestSupport.idle();
        // The second menu action deletes the ticked rows, and the test waits for the list to empty
        // before checking that follow 1 is gone from the table.
        activity.getToolbar().getMenu().performIdentifierAction(666, 0);
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        assertNull(app.server.db().find("follows", "follow_id", "1"));
    }

    @Test
    public void pickOneAfterTheScreenIsRecreated() throws Exception {
        app.login("1");
        ActivityController<FavoriteActivity> screen = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(TestSupport.app(), FavoriteActivity.class).putExtra("mode", 1)).setup();
        // recreate destroys and rebuilds the activity with the same intent, so mode 1 has to
        // survive it for the tap to still return RESULT_OK.
        screen.recreate();
        FavoriteActivity activity = screen.get();
        TestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
