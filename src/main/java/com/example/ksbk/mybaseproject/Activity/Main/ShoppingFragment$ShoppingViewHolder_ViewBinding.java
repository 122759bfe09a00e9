/*
 * Generated view binding for one store grid cell: the constructor looks up the image and name
 * views by id in the cell's view and assigns them to the holder, failing with the quoted field
 * name if one is missing. unbind clears those fields and the held target so the holder no longer
 * references the views.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ShoppingFragment$ShoppingViewHolder_ViewBinding<T extends ShoppingFragment.ShoppingViewHolder> implements Unbinder {
  protected T target;

  public ShoppingFragment$ShoppingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImage'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeImage = null;
    target.storeName = null;

    this.target = null;
  }
}
