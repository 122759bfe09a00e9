/*
 * Checks paging in the product list of category 1. The first request fills ten rows, and laying
 * the list out at its last row makes the adapter append the remaining two.
 */
package com.example.ksbk.mybaseproject.Market;

import android.support.v7.widget.RecyclerView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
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
public class ProductListTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void scrollingToTheEndAppendsTheSecondPage() throws Exception {
        // category 1 holds 12 goods: 10 on the first page
        ProductListActivity.start(TestSupport.app(), "1");
        // start only records the intent on the application, so the activity is built from the next
        // started intent.
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class,
                shadowOf(TestSupport.app()).getNextStartedActivity()).setup().get();
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recycler);
        ProductAdapter adapter = (ProductAdapter) recycler.getAdapter();
        TestSupport.waitFor(() -> adapter.getItemCount() == 10);

        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        // The scroll takes effect only on the next layout pass, which is why layout runs again
        // before the wait for twelve items.
        recycler.scrollToPosition(9);
        recycler.layout(0, 0, 480, 800);
        TestSupport.waitFor(() -> adapter.getItemCount() == 12);
        assertEquals("1", ((Product) adapter.getItem(0)).getProductID());
        // The pages are appended in server order, so the list begins with goods 1 and ends with
        // goods 14.
        assertEquals("14", ((Product) adapter.getItem(11)).getProductID());
    }
}
