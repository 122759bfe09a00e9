/*
 * Assigns MsgInfoActivity's recycler and pull-to-refresh layout from a source view as required
 * views, and nulls them again in unbind, which may run only once.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MsgInfoActivity_ViewBinding<T extends MsgInfoActivity> implements Unbinder {
    protected T target;

    public MsgInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.ptrlayout = null;

    }
}
