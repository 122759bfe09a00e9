/*
 * Binds PostPackageActivity's packageRecycler field to the RecyclerView with id package_recycler
 * in the source view, and clears it on unbind. The target is held from construction until unbind,
 * and a second unbind throws.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class PostPackageActivity_ViewBinding<T extends PostPackageActivity> implements Unbinder {
    protected T target;

    public PostPackageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the source lacks package_recycler or it is not a RecyclerView, so the activity
        // can use the field without a null check.
        target.packageRecycler = Utils.findRequiredViewAsType(source, R.id.package_recycler, "field 'packageRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.packageRecycler = null;

        this.target = null;
    }
}
