/*
 * Connects a SellerDetailActivity to its layout. The constructor looks up nine views by id into
 * the activity's fields and makes the send button call the activity's onClick(). unbind() nulls
 * those fields, detaches the click listener and drops the target.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class SellerDetailActivity_ViewBinding<T extends SellerDetailActivity> implements  Unbinder {
  protected T target;

  /**
   * The send button is kept here so unbind() can remove the listener set on it, even after the
   * activity's own field is cleared.
   */
  private View sendBtView;

  public SellerDetailActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.sellerThumb = Utils.findRequiredViewAsType(view, R.id.seller_thumb, "field 'sellerThumb'",  ShapeImageView.class);
    target.sellerAddressTv = Utils.findRequiredViewAsType(view, R.id.seller_address, "field 'sellerAddressTv'",  TextView.class);
    target.sellerNameTv = Utils.findRequiredViewAsType(view, R.id.seller_name, "field 'sellerNameTv'",  TextView.class);
    target.sellerLikeTv = Utils.findRequiredViewAsType(view, R.id.seller_like, "field 'sellerLikeTv'",  TextView.class);
    target.sellerDealTv = Utils.findRequiredViewAsType(view, R.id.seller_deal, "field 'sellerDealTv'",  TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'",  TabLayout.class);
    target.sellerInfoTv = Utils.findRequiredViewAsType(view, R.id.seller_info, "field 'sellerInfoTv'",  TextView.class);
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'",  RecyclerView.class);
    // findRequiredView throws if send_bt is absent; castView then checks that it is a Button
    // before it is stored.
    view = Utils.findRequiredView(view, R.id.send_bt, "field 'sendBt' and method 'onClick'");
    target.sendBt = Utils.castView(view, R.id.send_bt, "field 'sendBt'",  Button.class);
    sendBtView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, and forwards the rest to the activity's onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sellerThumb = null;
    target.sellerAddressTv = null;
    target.sellerNameTv = null;
    target.sellerLikeTv = null;
    target.sellerDealTv = null;
    target.tabLayout = null;
    target.sellerInfoTv = null;
    target.recycler = null;
    target.sendBt = null;

    // Removing the listener means the button no longer holds the activity through the anonymous
    // listener after unbind.
    sendBtView.setOnClickListener(null);
    sendBtView = null;

    this.target = null;
  }
}
