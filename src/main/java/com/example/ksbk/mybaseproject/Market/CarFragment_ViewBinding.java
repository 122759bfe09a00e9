/*
 * Binds the views of CarFragment's layout to its fields and routes taps on three of them to its
 * onClick handlers; unbind later undoes both. The constructor looks up each id in the source view,
 * and the required-view helpers fail when an id is missing from it. It also keeps the three
 * clickable views in fields of its own so their listeners can be removed later. unbind works only
 * once: it clears the target's fields, detaches the listeners and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeat call.
     */
    protected T target;

    /**
     * The clickable views are kept here, not only on the target, because unbind nulls the target's
     * fields before it detaches these listeners.
     */
    private View viewCarDelete;

    private View viewCarSubmit;

    private View viewInternationFreight;

    public CarFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", ExpandableListView.class);
        target.carAllSelect = Utils.findRequiredViewAsType(source, R.id.car_allSelect, "field 'carAllSelect'", AppCompatCheckBox.class);
        target.carAmount = Utils.findRequiredViewAsType(source, R.id.car_amount, "field 'carAmount'", AppCompatTextView.class);
        // The submit button is looked up and cast in two steps because the same view also gets a
        // click listener; the description names the field and both handlers for the error raised
        // when the id is absent.
        view = Utils.findRequiredView(source, R.id.car_submit, "field 'carSubmit', method 'onClick', and method 'onClick'");
        target.carSubmit = Utils.castView(view, R.id.car_submit, "field 'carSubmit'", AppCompatButton.class);
        viewCarSubmit = view;
        // DebouncingOnClickListener filters repeat clicks that arrive in quick succession, so a
        // fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A submit tap runs both onClick overloads, the no-argument one first and then the
                // one given the view.
                target.onClick();

                target.onClick(v);
            }
        });
        target.productTotal = Utils.findRequiredViewAsType(source, R.id.product_total, "field 'productTotal'", TextView.class);
        target.inlandFreight = Utils.findRequiredViewAsType(source, R.id.inland_freight, "field 'inlandFreight'", TextView.class);
        // internation_freight is a TextView, but it is still made clickable; its taps reach only
        // onClick(View).
        view = Utils.findRequiredView(source, R.id.internation_freight, "field 'internationFreight' and method 'onClick'");
        target.internationFreight = Utils.castView(view, R.id.internation_freight, "field 'internationFreight'", TextView.class);
        viewInternationFreight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);
        target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
        // The delete button also reaches only onClick(View), and the view passed in is the one
        // clue that handler gets about which view was tapped.
        view = Utils.findRequiredView(source, R.id.car_delete, "field 'carDelete' and method 'onClick'");
        target.carDelete = Utils.castView(view, R.id.car_delete, "field 'carDelete'", AppCompatButton.class);
        viewCarDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llBottomSubmit = Utils.findRequiredViewAsType(source, R.id.ll_bottom_submit, "field 'llBottomSubmit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is used so the null check and the clears below work on a single read of the
        // field.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carList = null;
        target.carAllSelect = null;
        target.carAmount = null;
        target.carSubmit = null;
        target.productTotal = null;
        target.inlandFreight = null;
        target.internationFreight = null;
        target.ptrlayout = null;
        target.llCost = null;
        target.carDelete = null;
        target.llBottomSubmit = null;

        // Removing the listeners drops the anonymous classes' reference to the target, so views
        // that outlive the fragment no longer hold it.
        viewCarSubmit.setOnClickListener(null);
        viewCarSubmit = null;
        viewInternationFreight.setOnClickListener(null);
        viewInternationFreight = null;
        viewCarDelete.setOnClickListener(null);
        viewCarDelete = null;

        // Clearing target last is what makes a second unbind throw instead of dereferencing the
        // nulled view fields.
        this.target = null;
    }
}
