/*
 * Fills the six view fields of a SellerCommentAdapter.SellerCommentViewHolder from its comment row
 * and clears them again; the constructor and unbind() touch the same fields in the same order.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.RatingBarPlus;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class SellerCommentAdapter$SellerCommentViewHolder_ViewBinding<T extends SellerCommentAdapter.SellerCommentViewHolder> implements Unbinder {
    protected T target;

    public SellerCommentAdapter$SellerCommentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw, with the quoted field name in
        // the message.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarPlus.class);
        target.sellerThumb = Utils.findRequiredViewAsType(source, R.id.seller_thumb, "field 'sellerThumb'", ShapeImageView.class);
        target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
        target.sellerAppreise = Utils.findRequiredViewAsType(source, R.id.seller_appreise, "field 'sellerAppreise'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind() target is null, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ratingBar = null;
        target.sellerThumb = null;
        target.sellerName = null;
        target.sellerAppreise = null;
        target.productName = null;
        target.timeTv = null;

        // Dropping target last keeps the holder from being reachable through this object.
        this.target = null;
    }
}
