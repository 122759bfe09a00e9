/*
 * Base for footer rows: a subclass supplies the view and draws each of the four load states when
 * told to, as FooterViewHolder does.
 */
package com.gartarex.ksbk.baseprojectlib.LoadManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Footer row of a LoadMoreAdapter, drawn for the adapter's load state.
 */
public abstract class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void showNormal();

    public abstract void showLoading();

    public abstract void showFinish();

    public abstract void showFailure();
}
