/*
 * Attaches the three view fields of a settlement store header holder, and releases them again;
 * unbind nulls them and the target, so a second call throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market.SettleMent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

/**
 * Binds the checkbox, store name and subtotal of a group row. A missing or mismatched view throws
 * here.
 */
public class SettleActivity$SettleExpandableListAdapter$GroupViewHolder_ViewBinding<T extends SettleActivity.SettleExpandableListAdapter.GroupViewHolder> implements Unbinder {
    protected T target;

    public SettleActivity$SettleExpandableListAdapter$GroupViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.storeName = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.store_name, "field 'storeName'", TextView.class);
        // storeSum reads the store_little_sum view, so the field name and the id name differ here.
        target.storeSum = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.store_little_sum, "field 'storeSum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local lets the null check and the clearing below act on the
        // same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkbox = null;
        target.storeName = null;
        target.storeSum = null;

        this.target = null;
    }
}
