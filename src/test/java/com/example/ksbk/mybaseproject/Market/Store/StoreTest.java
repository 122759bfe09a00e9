/*
 * Opens store 2 through StoreActivity.start and waits for its two goods, its name and its
 * description. It then lays the list out so the second goods row can be tapped, and the tap must
 * start DetailActivity with that goods' id, 4.
 */
package com.example.ksbk.mybaseproject.Market.Store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StoreTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void storeShowsItsGoodsAndOpensOne() throws Exception {
        StoreActivity.start(TestSupport.app(), "2");
        // start only records the intent on the application, and the activity is built from it
        // here.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                shadowOf(TestSupport.app()).getNextStartedActivity()).setup().get();
        RecyclerView recycler = (RecyclerView) store.findViewById(R.id.recycler);
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("日式生活馆", ((TextView) store.findViewById(R.id.store_name)).getText().toString());
        assertEquals("日本家居好物", ((TextView) store.findViewById(R.id.store_desc)).getText().toString());

        // Measure and layout give the recycler real bounds, and without them no view holder exists
        // for position 1.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
    }
}
