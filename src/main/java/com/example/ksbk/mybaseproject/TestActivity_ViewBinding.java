/*
 * Injects TestActivity's recycler field from the layout and clears it again; there are no
 * listeners to manage. Because target is cleared at the end, a second unbind throws.
 */
package com.example.ksbk.mybaseproject;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    public TestActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if R.id.recycler is missing from source or is not a RecyclerView.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recycler = null;

        this.target = null;
    }
}
