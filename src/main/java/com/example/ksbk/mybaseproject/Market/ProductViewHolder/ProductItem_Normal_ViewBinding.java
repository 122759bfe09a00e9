/*
 * Ties the three view fields of a ProductItem_Normal to views found by id in a row, and releases
 * them again. A missing view, or one of the wrong type, throws in the constructor. unbind nulls
 * the fields and then the target, so calling it twice throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market.ProductViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ProductItem_Normal_ViewBinding<T extends ProductItem_Normal> implements Unbinder {
    protected T target;

    public ProductItem_Normal_ViewBinding(T target, View source) {
        this.target = target;

        target.productThum = Utils.findRequiredViewAsType(source, R.id.product_thum, "field 'productThum'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productThum = null;
        target.productName = null;
        target.productPrice = null;

        // Clearing the target is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
