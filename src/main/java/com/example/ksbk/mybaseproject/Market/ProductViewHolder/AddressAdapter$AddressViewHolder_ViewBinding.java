/*
 * Connects an address row holder's five view fields to the views found in one row, and clears them
 * again. The constructor looks up each id in the given source view and assigns the result to the
 * target. unbind nulls the same fields and then drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market.ProductViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class AddressAdapter$AddressViewHolder_ViewBinding<T extends AddressAdapter.AddressViewHolder> implements Unbinder {
    protected T target;

    public AddressAdapter$AddressViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.compile = Utils.findRequiredViewAsType(source, R.id.compile, "field 'compile'", Button.class);
        // selectLine is taken as a plain View, so no type is checked for it.
        target.selectLine = Utils.findRequiredView(source, R.id.select_line, "field 'selectLine'");
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
        target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.compile = null;
        target.selectLine = null;
        target.itemName = null;
        target.itemNum = null;
        target.itemInfo = null;

        this.target = null;
    }
}
