/*
 * Product row holder that shows a thumbnail, a name and a price. Both constructors inflate a
 * layout into the parent without attaching it, bind the three view fields and keep the context for
 * image loading. bind then fills the views from one Product.
 */
package com.example.ksbk.mybaseproject.Market.ProductViewHolder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.taotao.R;

public class ProductItem_Normal extends BaseProductViewHolder {

    Context context;

    @BindView(R.id.product_thum)
    ImageView productThum;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;

    public ProductItem_Normal(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_product_normal, parent, false));
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Same as the two-argument constructor but with a layout the caller picks, which must still
     * contain the product_thum, product_name and product_price views.
     */
    public ProductItem_Normal(Context context, ViewGroup parent, @LayoutRes int id) {
        super(LayoutInflater.from(context).inflate(id, parent, false));
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    @Override
    public void bind(Product product) {

        Glide.with(context).load(UrlHelper.getImageUrl(product.getProductThum())).into(productThum);
        productName.setText(product.getProductName());
        SpannableString priceString = new SpannableString(product.getMoneyUnit() + "  " + product.getProductPrice());
        // Only the currency unit shrinks to 75% size: for unit "¥" and price 12.5 the text "¥
        // 12.5" gets the span on index 0 to 1, and the spaces and number keep full size.
        priceString.setSpan(new RelativeSizeSpan(0.75f), 0, product.getMoneyUnit().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        productPrice.setText(priceString);

    }
}
