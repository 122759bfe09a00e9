/*
 * Callback for a click on a RecyclerView item, receiving the adapter, the clicked view, its
 * position and the item's model.
 */
package com.gartarex.ksbk.baseprojectlib.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener<T> {
    public void onItemClick(RecyclerView.Adapter adapter,View view, int position, T model);
}
