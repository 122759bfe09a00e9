/*
 * Binds SelectAddressActivity's recyclerView field to the RecyclerView with id recycler, and nulls
 * it on unbind. The target is held until then, and unbinding twice throws.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
    protected T target;

    public SelectAddressActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout lacks recycler or it is another view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
