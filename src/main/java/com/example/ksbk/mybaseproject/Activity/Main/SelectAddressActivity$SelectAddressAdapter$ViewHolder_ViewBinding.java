/*
 * Binds a SelectAddressAdapter row's tvAddress field to the TextView with id tv_address in the row
 * view, and nulls it on unbind. Unbinding twice throws because target is already null.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class SelectAddressActivity$SelectAddressAdapter$ViewHolder_ViewBinding<T extends SelectAddressActivity.SelectAddressAdapter.ViewHolder>
    implements Unbinder {
    protected T target;

    public SelectAddressActivity$SelectAddressAdapter$ViewHolder_ViewBinding(T target, View
            source) {
        this.target = target;

        // Throws if the row view lacks tv_address or it is not a TextView, so onBindItem can set
        // its text without a null check.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAddress = null;

        this.target = null;
    }
}
