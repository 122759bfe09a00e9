/*
 * Wires two views of a GroupMoreActivity layout into the activity's fields and clears them again
 * on unbind, keeping the target between the two calls.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds recyclerView and ptr when the activity calls ButterKnife.bind.
 */
public class GroupMoreActivity_ViewBinding<T extends GroupMoreActivity> implements Unbinder {
    protected T target;

    public GroupMoreActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout change fails here at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ptr = null;

        this.target = null;
    }
}
