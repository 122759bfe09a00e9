/*
 * Renders one recommended category as a title bar plus a horizontal list of products. The
 * constructor binds the views and sets up the inner list's layout and spacing once per holder.
 * bind() sets the title, makes a tap on the title bar open the category's product list, and builds
 * a new ProductAdapter over the category's goods whose item taps open product detail.
 */
package com.example.ksbk.mybaseproject.ModularityLayout.Model;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.Main.Recommend;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.Market.ProductAdapter;
import com.example.ksbk.mybaseproject.Market.ProductListActivity;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.taotao.R;

public class RecommendViewHolder extends ModularityViewHolder {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_ly)
    LinearLayout titleLy;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    ProductAdapter goodsAdapter;

    public RecommendViewHolder(Context context, ViewGroup group) {
        super(context, group, R.layout.item_modul_recommend);
        ButterKnife.bind(this, itemView);
        // Layout manager and decoration are set here, not in bind(), because addItemDecoration
        // adds to a list and would stack spacing each time a reused holder is bound.
        recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent, 5, 20));
    }

    @Override
    public void bind(Object data) {
        final Recommend recommend= (Recommend) data;
        titleTv.setText(recommend.getClassifyName());
        // The listener is replaced on every bind, so a recycled holder opens the category it
        // currently shows.
        titleLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListActivity.start(context, recommend.getId());
            }
        });
        // A new adapter is built on each bind, so the inner list shows only this recommend's goods
        // and the previous adapter is dropped.
        goodsAdapter=new ProductAdapter(context,recommend.getGoods(),R.layout.item_product_main);
        recycler.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new OnItemClickListener<Product>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position, Product item) {
                DetailActivity.start(context, item.getProductID(),"");
            }
        });
    }
}
