/*
 * Binds Product items to ProductItem_Normal holders in a LoadMoreAdapter list. Items come in
 * through the base adapter, and bindItemViewHolder casts each item to Product and each holder to
 * BaseProductViewHolder before calling bind. A layout id passed to the third constructor replaces
 * the holder's default layout.
 */
package com.example.ksbk.mybaseproject.Market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Market.ProductViewHolder.BaseProductViewHolder;
import com.example.ksbk.mybaseproject.Market.ProductViewHolder.ProductItem_Normal;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Product grid adapter; every constructor turns load-more off and sets the first page to 0.
 */
public class ProductAdapter extends LoadMoreAdapter
{
    /**
     * -1 means no custom layout; the two constructors without resId leave it that way.
     */
    int layoutRes = -1;
    public ProductAdapter(Context context)
    {
        // Starts with a new empty list, which the base adapter receives.
        this(context, new ArrayList<Product>());
    }

    public ProductAdapter(Context context, List items)
    {
        super(context, items);
        setLoadMoreEnabled(false);
        setFirstPage(0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        return createItemHolder(parent, viewType);
    }

    public ProductAdapter(Context context, List<Product> items, int resId)
    {
        super(context, items);
        setLoadMoreEnabled(false);
        setFirstPage(0);
        layoutRes = resId;
    }

    /**
     * Subclasses can override this to choose another holder; viewType is passed in but not used
     * here.
     */
    protected BaseProductViewHolder createItemHolder(ViewGroup parent, int viewType)
    {
        if (layoutRes != -1)
        {
            return new ProductItem_Normal(getContext(), parent, layoutRes);
        }
        else
        {
            return new ProductItem_Normal(getContext(), parent);
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object item)
    {
        bindProduct((BaseProductViewHolder) holder, position, (Product) item);
    }

    /**
     * An override point for subclasses that need more than holder.bind.
     */
    protected void bindProduct(BaseProductViewHolder holder, int position, Product product)
    {
        holder.bind(product);
    }
}
