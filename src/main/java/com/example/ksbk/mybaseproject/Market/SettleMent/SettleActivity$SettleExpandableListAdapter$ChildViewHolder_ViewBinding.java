/*
 * Attaches the seven view fields of a settlement product row holder to the views inside one
 * inflated row, and detaches them in unbind. Each lookup names its field in the message, so a
 * failure points at the field involved. unbind nulls every field and then the target, so it can
 * run only once before it throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market.SettleMent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

/**
 * Any missing required view, or one with a mismatched type, throws during construction.
 */
public class SettleActivity$SettleExpandableListAdapter$ChildViewHolder_ViewBinding<T extends SettleActivity.SettleExpandableListAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    public SettleActivity$SettleExpandableListAdapter$ChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // The remaining ids are written with the full R class name, which is the same R class
        // imported above.
        target.productThum = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_thum, "field 'productThum'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_price, "field 'productPrice'", TextView.class);
        target.productNum = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_num, "field 'productNum'", TextView.class);
        target.productStyle = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_style, "field 'productStyle'", TextView.class);
        // line is kept as a plain View; the adapter only toggles its visibility.
        target.line = Utils.findRequiredView(source, com.gartarex.taotao.R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkbox = null;
        target.productThum = null;
        target.productName = null;
        target.productPrice = null;
        target.productNum = null;
        target.productStyle = null;
        target.line = null;

        this.target = null;
    }
}
