/*
 * Attaches DetailActivity's five action buttons and its operate_ll layout to the activity's
 * fields, and sends each button's clicks to the single onClick(View), which tells them apart by
 * id. Each clickable view is also kept in a private field so unbind can detach its listener after
 * the target's fields are cleared. unbind works once; after it target is null and a second call
 * throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class DetailActivity_ViewBinding<T extends DetailActivity> implements Unbinder {
    /**
     * Null after unbind, which is what the repeat-call check in unbind tests.
     */
    protected T target;

    /**
     * These private copies of the clicked views let unbind detach listeners after it has already
     * nulled the activity's fields.
     */
    private View viewCollect;

    private View viewCusServie;

    private View viewStore;

    private View viewAddCart;

    private View viewImmediatelyOrder;

    public DetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // here must exist in the bound layout.
        view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
        target.collect = Utils.castView(view, R.id.collect, "field 'collect'", CheckedTextView.class);
        viewCollect = view;
        // Debounced, so quick repeat taps on collect reach onClick once rather than starting two
        // follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cus_servie, "field 'cusServie' and method 'onClick'");
        target.cusServie = Utils.castView(view, R.id.cus_servie, "field 'cusServie'", Button.class);
        viewCusServie = view;
        // Customer service shares onClick(View); it is the one button that handler acts on before
        // the product has loaded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onClick'");
        target.store = Utils.castView(view, R.id.store, "field 'store'", Button.class);
        viewStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onClick'");
        target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", Button.class);
        viewAddCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.immediately_order, "field 'immediatelyOrder' and method 'onClick'");
        target.immediatelyOrder = Utils.castView(view, R.id.immediately_order, "field 'immediatelyOrder'", Button.class);
        viewImmediatelyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // operate_ll is only looked up, not made clickable, so unbind has no listener to remove
        // for it.
        target.operateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'operateLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws rather than dereferencing the cleared view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.collect = null;
        target.cusServie = null;
        target.store = null;
        target.addCart = null;
        target.immediatelyOrder = null;
        target.operateLl = null;

        // The listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes.
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewCusServie.setOnClickListener(null);
        viewCusServie = null;
        viewStore.setOnClickListener(null);
        viewStore = null;
        viewAddCart.setOnClickListener(null);
        viewAddCart = null;
        viewImmediatelyOrder.setOnClickListener(null);
        viewImmediatelyOrder = null;

        this.target = null;
    }
}
