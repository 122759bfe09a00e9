/*
 * Binds SharePostFragment's viewPager field to the ViewPager with id viewpager, and nulls it on
 * unbind. The target is held until then, and unbinding twice throws.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class SharePostFragment_ViewBinding<T extends SharePostFragment> implements Unbinder {
    protected T target;

    public SharePostFragment_ViewBinding(T target, View source) {
        this.target = target;

        // source is the view passed to ButterKnife.bind, which in SharePostFragment is the
        // container the layout was inflated into.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;

        this.target = null;
    }
}
