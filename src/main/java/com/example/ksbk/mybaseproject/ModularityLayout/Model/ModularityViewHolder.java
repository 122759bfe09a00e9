/*
 * Base for the module rows: the constructor inflates the given layout against parent without
 * attaching it, and keeps the context for subclasses that open screens.
 */
package com.example.ksbk.mybaseproject.ModularityLayout.Model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ModularityViewHolder extends RecyclerView.ViewHolder {


    protected Context context;

    public ModularityViewHolder(Context context,ViewGroup parent, int layoutID) {
        super(LayoutInflater.from(context).inflate(layoutID, parent, false));
        this.context=context;

    }
    public abstract void bind(Object data);

}
