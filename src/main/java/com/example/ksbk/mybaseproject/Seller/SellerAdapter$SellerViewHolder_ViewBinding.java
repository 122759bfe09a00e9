/*
 * Fills the seven view fields of a SellerAdapter.SellerViewHolder from its row view and clears
 * them again. The constructor looks up each view by id in source and assigns it to the matching
 * field. unbind() nulls the same fields and then drops the target, so a second unbind() call
 * fails.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.RatingBarPlus;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class SellerAdapter$SellerViewHolder_ViewBinding<T extends SellerAdapter.SellerViewHolder> implements Unbinder {
    protected T target;

    public SellerAdapter$SellerViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or if the view has
        // another type; the quoted field name goes into that error message.
        target.sellerId = Utils.findRequiredViewAsType(source, R.id.seller_id, "field 'sellerId'", TextView.class);
        target.sellerThumb = Utils.findRequiredViewAsType(source, R.id.seller_thumb, "field 'sellerThumb'", ShapeImageView.class);
        target.connectBt = Utils.findRequiredViewAsType(source, R.id.connect_bt, "field 'connectBt'", Button.class);
        target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
        target.sellerInfo = Utils.findRequiredViewAsType(source, R.id.seller_info, "field 'sellerInfo'", TextView.class);
        target.ratingBarPlus = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBarPlus'", RatingBarPlus.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null only after an unbind() has finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sellerId = null;
        target.sellerThumb = null;
        target.connectBt = null;
        target.sellerName = null;
        target.sellerInfo = null;
        target.ratingBarPlus = null;
        target.tvStatus = null;

        this.target = null;
    }
}
