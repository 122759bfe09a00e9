/*
 * A paging list adapter for warehouse orders that also tracks which rows are checked. Check state
 * lives in a SparseArray keyed by row position. setItemChecked writes it, and isChecked reads it
 * when a row is bound. refreshData empties it before the base class takes the new list.
 * getCheckedOrderIds turns the true entries back into order ids by looking up each position in
 * getItems(), so positions must still match the loaded items.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Order.MyWareHouseOrder;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class ShipManagerAdapter extends AutoLoadMoreAdapter {
    public ShipManagerAdapter(Context context, RecyclerView recycler) {
        super(context, recycler);
    }

    // Checked state per item position, cleared when the first page is loaded again
    SparseArray<Boolean> checkedStates = new SparseArray<>();

    @Override
    public void refreshData(int currentPage, List list) {
        // Clearing before the base refresh stops old positions from marking rows of the new list
        // as checked.
        checkedStates.clear();
        super.refreshData(currentPage, list);
    }

    public void setItemChecked(int pos,boolean checked){
        checkedStates.put(pos,checked);
    }

    public boolean isChecked(int pos){
        Boolean chk = checkedStates.get(pos);
        // A position that was never set counts as unchecked.
        return chk==null?false:chk;
    }

    public List<String> getCheckedOrderIds(){
        List<String> ids = new ArrayList<>();
        // SparseArray iterates its keys in ascending order, so ids come out in row order. For
        // example, checking rows 2 and 0 and then unchecking 0 leaves {0:false, 2:true}, which
        // yields only the id at row 2.
        for(int i=0;i<checkedStates.size();i++){
            if(checkedStates.valueAt(i)){
                ids.add(((MyWareHouseOrder)getItems().get(checkedStates.keyAt(i))).getOrderId());
            }

        }
        return ids;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected ShipManagerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ship_manager, parent, false);

        return new ShipManagerViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindItem((ShipManagerViewHolder) holder, position, (MyWareHouseOrder) item);
    }


    protected void bindItem(ShipManagerViewHolder holder, int position, MyWareHouseOrder order) {

        holder.productName.setText(order.getName());
        holder.productOrder.setText(order.getOrderNum());
        Glide.with(getContext()).load(UrlHelper.getImageUrl(order.getThum())).into(holder.productThum);
        // State is looked up by position, so a recycled holder always shows the checked state of
        // the row it is now bound to.
        holder.checkedTextView.setChecked(isChecked(position));
        // A null or empty weight empties the text, so a recycled row shows no other order's weight.
        if(order.getWeight()!=null&&!order.getWeight().isEmpty()){
            holder.productWeight.setText(order.getWeight()+"kg");
        }else{
            holder.productWeight.setText("");
        }
    }

    public class ShipManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_thum)
        ImageView productThum;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_order)
        TextView productOrder;
        @BindView(R.id.checked_tv)
        CheckedTextView checkedTextView;
        @BindView(R.id.product_weight)
        TextView productWeight;

        public ShipManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
