/*
 * Shows each agent from the base adapter's data list as one row holding the agent's name;
 * AgencyFragment fills that list through getData and listens for row taps.
 */
package com.example.ksbk.mybaseproject.PurchasingAgency;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.Agency.AgencyBean;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.taotao.R;

public class AgencyFrgAdapter extends BaseRecyclerAdapter<AgencyBean, AgencyFrgAdapter.ViewHolder> {

    public AgencyFrgAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout attributes on the root of item_frg_agency are not
        // applied.
        View view = View.inflate(getContext(), R.layout.item_frg_agency, null);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, AgencyBean data) {
      // Empty names empty the text, so a recycled holder shows no previous agent's name.
      if (!TextUtils.isEmpty(data.getAgent_name())){
          holder.tvTitle.setText(data.getAgent_name());
      }else{
          holder.tvTitle.setText("");
      }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sets tvTitle through ButterKnife before any bind uses the holder.
            ButterKnife.bind(this,itemView);
        }
    }


}
