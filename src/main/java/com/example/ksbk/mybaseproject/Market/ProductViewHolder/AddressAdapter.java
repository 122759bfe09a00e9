/*
 * Recycler adapter that shows a list of addresses, one row per Address, built from the
 * item_address_list layout. Rows are inflated in onCreateViewHolder and their views bound in the
 * holder's constructor. onBindItem, which the base adapter calls with the item for each position,
 * fills the row. Each row's edit button opens the address editor for that row's address.
 */
package com.example.ksbk.mybaseproject.Market.ProductViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Address.AddressEditActivity;
import com.example.ksbk.mybaseproject.Bean.Addess.Address;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.taotao.R;

/**
 * 地址适配器
 */
public class AddressAdapter extends BaseRecyclerAdapter<Address, AddressAdapter.AddressViewHolder> {


    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves adding it to the recycler.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_address_list, parent, false);
        return new AddressAdapter.AddressViewHolder(view);
    }

    @Override
    protected void onBindItem(AddressViewHolder holder, int position, Address address) {
        holder.itemInfo.setText(address.getRegionName() + "," + address.getInfo());
        holder.itemName.setText(address.getName() + "  " + address.getPhone());
        holder.itemNum.setText(address.getPostCode());

        holder.compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddressEditActivity.start(getContext(), address);
            }
        });
        // Only an isDefault value of exactly "1" shows the marker line. Any other value hides it
        // with GONE, so a recycled row does not keep an earlier row's marker.
        if (address.getIsDefault().equals("1")) {
            holder.selectLine.setVisibility(View.VISIBLE);
        } else {
            holder.selectLine.setVisibility(View.GONE);
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.compile)
        Button compile;
        @BindView(R.id.select_line)
        View selectLine;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_info)
        TextView itemInfo;

        public AddressViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
