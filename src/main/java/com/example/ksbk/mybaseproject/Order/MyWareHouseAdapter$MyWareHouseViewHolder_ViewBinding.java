/*
 * Butter Knife binding for one warehouse list row. The constructor looks up the four row views by
 * id and stores them in the holder's fields, and unbind sets them back to null.
 * findRequiredViewAsType fails when an id is missing or the view has another type, so
 * item_mywarehouse must contain all four ids with these view classes.
 */
package com.example.ksbk.mybaseproject.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.PointAndLine;
import com.gartarex.taotao.R;

public class MyWareHouseAdapter$MyWareHouseViewHolder_ViewBinding<T extends MyWareHouseAdapter.MyWareHouseViewHolder> implements Unbinder {
    protected T target;

    public MyWareHouseAdapter$MyWareHouseViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.productThum = Utils.findRequiredViewAsType(source, R.id.product_thum, "field 'productThum'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productOrder = Utils.findRequiredViewAsType(source, R.id.product_order, "field 'productOrder'", TextView.class);
        target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", PointAndLine.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productThum = null;
        target.productName = null;
        target.productOrder = null;
        target.pointLayout = null;

        this.target = null;
    }
}
