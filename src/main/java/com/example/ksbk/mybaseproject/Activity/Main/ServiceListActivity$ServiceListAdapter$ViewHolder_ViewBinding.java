/*
 * Binds a ServiceListAdapter row's tvName and tvStatus fields to the TextViews tv_name and
 * tv_status in the row view, and nulls both on unbind. The target is held until then, and a second
 * unbind throws.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ServiceListActivity$ServiceListAdapter$ViewHolder_ViewBinding<T extends ServiceListActivity.ServiceListAdapter.ViewHolder>
    implements Unbinder {
    protected T target;

    public ServiceListActivity$ServiceListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or is not a TextView, so onBindItem
        // can use both fields without null checks.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvStatus = null;

        this.target = null;
    }
}
