/*
 * Shows a list of Adver items as a paging image strip inside a recycler row and sends a tap to the
 * screen that fits the tapped item's type. bind() turns each item's image path into a full URL
 * with UrlHelper, hands the URLs to ImageViewPager, and registers a callback that looks up the
 * tapped item by position in the same list.
 */
package com.example.ksbk.mybaseproject.ModularityLayout.Model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Bean.Main.Adver;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.Market.ProductListActivity;
import com.example.ksbk.mybaseproject.Market.Store.StoreActivity;
import com.example.ksbk.mybaseproject.UI.ImageViewPager;
import com.example.ksbk.mybaseproject.listener.ViewItemCallback;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class AdverViewHolder extends ModularityViewHolder {


    @BindView(R.id.images_viewpager)
    ImageViewPager imagesViewpager;


    public AdverViewHolder(Context context,ViewGroup group) {
        super(context,group, R.layout.item_modul_adver);
        // Binding runs after super() has inflated item_modul_adver, so imagesViewpager is set
        // before bind() is called.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object data) {
        // The cast is unchecked: anything that is not a List fails here, while a list of another
        // element type fails only when an element is read below.
        final List<Adver> adverList= (List<Adver>) data;
        // urls keeps the order of adverList, so a position reported by the pager indexes both
        // lists.
        List<String> urls=new ArrayList<>();
        for (int i = 0; i < adverList.size(); i++) {
            urls.add(UrlHelper.getImageUrl(adverList.get(i).getAdvImage()));
        }
        imagesViewpager.setImages(urls, true);
        imagesViewpager.setItemClick(new ViewItemCallback() {
            @Override
            public void onItemAction(View view, int position, Object item) {

                // adverList is final and captured, so the callback reads the items of the bind()
                // call that registered it.
                Adver adver = adverList.get(position);
                // 1: shop, 2: product, 3: web page, 4: classify
                switch (adver.getType()) {
                    // A type value other than 1 to 4 matches no case, and the tap does nothing.
                    case 1:
                        StoreActivity.start(context,adver.getShop());
                        break;
                    case 2:
                        DetailActivity.start(context, adver.getProduct(),"");
                        break;
                    case 3:
                        WebActivity.start(context,adver.getUrl());
                        break;
                    case 4:
                        ProductListActivity.start(context,adver.getClassify());
                        break;

                }
            }
        });
    }
}
