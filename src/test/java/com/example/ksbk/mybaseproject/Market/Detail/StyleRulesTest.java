package com.example.ksbk.mybaseproject.Market.Detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StyleRulesTest {

    static CheckBox box(View v, String text) {
        if (v instanceof CheckBox && text.equals(((CheckBox) v).getText().toString())) return (CheckBox) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            CheckBox f = box(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void unpricedOptionDisabledAndFullPickYieldsCombination() {
        // goods 1 of the seed: 颜色 白色/黑色 × 尺码 M/L/XL, 白色+XL not priced
        JsonObject goods = ShopServer.startForTests().db().find("goods", "goods_id", "1");
        StyleMatrix matrix = new StyleMatrix(
                JsonUtils.parseJsonArray(goods.get("styles").toString(), ProductStyle.class),
                JsonUtils.parseJsonArray(goods.get("combos").toString(), ProductStyle.Relation.class));
        matrix.assignPrimes();
        ProductStyleView view = new ProductStyleView(RuntimeEnvironment.getApplication());
        final List<ProductStyle.Relation> picked = new ArrayList<>();
        view.setOnSelectedListener(picked::add);
        view.setStyle(matrix);

        box(view, "白色").performClick();
        assertFalse(box(view, "XL").isEnabled());
        assertTrue(box(view, "M").isEnabled());
        assertTrue(box(view, "黑色").isEnabled());
        assertNull(picked.get(picked.size() - 1));

        box(view, "L").performClick();
        ProductStyle.Relation relation = picked.get(picked.size() - 1);
        assertEquals("102", relation.getId());
        assertEquals(59f, relation.getPrice(), 0.001);

        box(view, "白色").performClick();
        assertTrue(box(view, "XL").isEnabled());
        assertNull(picked.get(picked.size() - 1));
    }
}
