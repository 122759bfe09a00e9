/*
 * Drives the product option picker against goods 1 of the seeded test server. A StyleMatrix is
 * built from the goods' styles and priced combos, assignPrimes runs on it, and only then does the
 * ProductStyleView get the matrix, in both tests. Taps on option labels check which options stay
 * enabled and what the selection listener receives. A second test checks, under real graphics,
 * that an overlong option label is measured no wider than its row.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.view.View;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.TestSupport;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StyleRulesTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void unpricedOptionDisabledAndFullPickYieldsCombination() {
        // goods 1 of the seed: 颜色 白色/黑色 × 尺码 M/L/XL, 白色+XL not priced
        JsonObject goods = app.server.db().find("goods", "goods_id", "1");
        StyleMatrix matrix = new StyleMatrix(
                JsonUtils.parseJsonArray(goods.get("styles").toString(), ProductStyle.class),
                JsonUtils.parseJsonArray(goods.get("combos").toString(), ProductStyle.Relation.class));
        matrix.assignPrimes();
        ProductStyleView view = new ProductStyleView(TestSupport.app());
        List<ProductStyle.Relation> picked = new ArrayList<>();
        // Every selection change is reported here, and a null entry means no complete priced
        // combination is selected, so the assertions read the last element.
        view.setOnSelectedListener(picked::add);
        view.setStyle(matrix);

        TestSupport.findText(view, "白色").performClick();
        // Only XL is cut off by the white pick, while M and the other colour stay selectable.
        assertFalse(TestSupport.findText(view, "XL").isEnabled());
        assertTrue(TestSupport.findText(view, "M").isEnabled());
        assertTrue(TestSupport.findText(view, "黑色").isEnabled());
        assertNull(picked.get(picked.size() - 1));

        // White plus L now picks one option in each style, so the listener gets combo 102 at a
        // price of 59.
        TestSupport.findText(view, "L").performClick();
        ProductStyle.Relation relation = picked.get(picked.size() - 1);
        assertEquals("102", relation.getId());
        assertEquals(59f, relation.getPrice(), 0.001);

        // A second tap on white deselects it, which enables XL again and sends null to the
        // listener.
        TestSupport.findText(view, "白色").performClick();
        assertTrue(TestSupport.findText(view, "XL").isEnabled());
        assertNull(picked.get(picked.size() - 1));
    }

    /**
     * NATIVE graphics measures text with real font metrics, so the long label gets a true width to
     * compare against its parent.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longOptionKeepsWithinTheRow() {
        JsonObject goods = app.server.db().find("goods", "goods_id", "1");
        // The first colour option's value is overwritten in the seed JSON before it is parsed into
        // ProductStyle objects.
        goods.getAsJsonArray("styles").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject()
                .addProperty("value", "白色加厚加长款春夏秋冬四季通用纯棉面料宽松版型");
        StyleMatrix matrix = new StyleMatrix(
                JsonUtils.parseJsonArray(goods.get("styles").toString(), ProductStyle.class),
                JsonUtils.parseJsonArray(goods.get("combos").toString(), ProductStyle.Relation.class));
        matrix.assignPrimes();
        ProductStyleView view = new ProductStyleView(TestSupport.app());
        view.setStyle(matrix);
        // The view is given exactly 320 px of width and free height, so an option that fits must
        // stay within its row instead of running past it.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        View option = TestSupport.findText(view, "白色加厚加长款春夏秋冬四季通用纯棉面料宽松版型");
        assertTrue(option.getMeasuredWidth() <= ((View) option.getParent()).getMeasuredWidth());
    }
}
