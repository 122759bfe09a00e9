/*
 * Lists members, each with a nickname, an avatar and a nested vertical list of their packages. The
 * outer adapter builds a PackageListAdapter for each row from that member's package list, and the
 * inner adapter shows each package's name, order number, thumbnail and weight. Both holder classes
 * get their views from the generated ButterKnife bindings. Image paths pass through
 * UrlHelper.getImageUrl before Glide loads them.
 */
package com.example.ksbk.mybaseproject.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.ksbk.mybaseproject.Bean.MemberPackages;
import com.example.ksbk.mybaseproject.Bean.Order.MyWareHouseOrder;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

import java.util.List;

public class MemberPackageAdapter extends BaseRecyclerAdapter<MemberPackages, MemberPackageAdapter.MemberPackageHolder> {
    private Context context;
    /**
     * One Glide request manager, tied to the constructor's context, is reused for every avatar
     * load.
     */
    private RequestManager requestManager;
    public MemberPackageAdapter(Context context) {
        super(context);
        this.context = context;
        requestManager = Glide.with(context);
    }

    @Override
    protected void onBindItem(MemberPackageHolder holder, int position, MemberPackages member) {
        holder.nickname.setText(member.getNickname());
        // A member without a head image path gets no avatar load at all.
        if(member.getHeadimg() != null){
            requestManager.load(UrlHelper.getImageUrl(member.getHeadimg())).into(holder.headimg);
        }
        // A new layout manager and adapter are built on every bind; rows with a null or empty
        // package list get neither, and lose the adapter of the member shown before.
        if(member.getPackage_list() != null && member.getPackage_list().size() > 0){
            holder.packageList.setLayoutManager(new LinearLayoutManager(context));
            PackageListAdapter adapter = new PackageListAdapter(context, member.getPackage_list());
            holder.packageList.setAdapter(adapter);
        }else {
            holder.packageList.setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_packages, parent, false);
        return new MemberPackageHolder(view);
    }
    /**
     * Non-static inner class; its fields are package-visible so the generated binding in this
     * package can assign them.
     */
    class MemberPackageHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.headimg)
        ShapeImageView headimg;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.package_list)
        RecyclerView packageList;
        public MemberPackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter over one member's packages; the list is handed straight to the base constructor.
     */
    public class PackageListAdapter extends BaseRecyclerAdapter<MyWareHouseOrder, PackageListHolder>{
        public PackageListAdapter(Context context, List<MyWareHouseOrder> packages) {
            super(context, packages);
        }

        @Override
        protected void onBindItem(PackageListHolder holder, int position, MyWareHouseOrder order) {
            holder.productName.setText(order.getName());
            holder.productOrder.setText(order.getOrderNum());
            // The inner adapter loads thumbnails through Glide.with on its own context rather than
            // through the outer shared request manager.
            Glide.with(getContext()).load(UrlHelper.getImageUrl(order.getThum())).into(holder.productThum);
            // Weight is shown with a kg suffix only when present, so "2.5" becomes "2.5kg"; a null
            // or empty weight leaves the text view untouched.
            if(order.getWeight() != null && !order.getWeight().isEmpty()){
                holder.productWeight.setText(order.getWeight()+"kg");
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_package_list, parent, false);
            return new PackageListHolder(view);
        }
    }
    /**
     * Holder for one package row; ButterKnife fills its four views through the generated
     * MemberPackageAdapter$PackageListHolder_ViewBinding.
     */
    class PackageListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.product_thum)
        ImageView productThum;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_weight)
        TextView productWeight;
        @BindView(R.id.product_order)
        TextView productOrder;
        public PackageListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
