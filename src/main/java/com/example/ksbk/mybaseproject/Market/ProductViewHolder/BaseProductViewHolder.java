/*
 * Abstract recycler holder for product rows; each subclass inflates its own layout and fills it
 * from a Product in bind.
 */
package com.example.ksbk.mybaseproject.Market.ProductViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ksbk.mybaseproject.Bean.Market.Product;

public abstract class BaseProductViewHolder extends RecyclerView.ViewHolder {

    public BaseProductViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Product product);


}
