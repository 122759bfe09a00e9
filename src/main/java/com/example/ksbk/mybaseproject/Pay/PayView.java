/*
 * A single-choice ListView that lists payment options from PayBean items; PayAdapter draws each
 * row and ticks the one at the list's checked position. A row click moves the checked position,
 * then redraws all rows so one tick shows; setList swaps the data and getSelect reads the bean at
 * the checked row.
 */
package com.example.ksbk.mybaseproject.Pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.PayBean;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式选择框
 */

public class PayView extends ListView {

    /**
     * setList replaces this reference rather than copying it; the adapter reads the field on every
     * call, so the new list shows after the refresh.
     */
    List<PayBean> items = new ArrayList<>();

    Context context;


    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PayView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    PayAdapter adapter;
    private void initView(){
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new PayAdapter();
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has already moved the checked position when this runs; the redraw
                // lets getView set each CheckedTextView to match it.
                adapter.notifyDataSetChanged();
            }
        });
        // Row 0 is checked before any data exists, so the first option becomes the default once
        // setList supplies items.
        setItemChecked(0,true);
    }



    /** 得到当前选中item的信息 */
    public PayBean getSelect(){
        // Needs a non-empty list and a checked row: with nothing checked getCheckedItemPosition
        // gives -1 and get throws.
        return items.get(getCheckedItemPosition());
    }

    /** 设置数据 */
    public void setList(List<PayBean> items){
        this.items = items;
        adapter.notifyDataSetChanged();
    }


    public class PayAdapter extends BaseAdapter {
        @Override
        public int getCount() { return items.size(); }
        @Override
        public Object getItem(int position) { return items.get(position); }
        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_view,parent,false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else
                viewHolder = (ViewHolder) convertView.getTag();
            PayBean payBean = items.get(position);
            viewHolder.payFee.setText(payBean.getPayInfo());
            viewHolder.payName.setText(payBean.getPayName());
            // The fee is shown with two decimals, so 12.5 becomes "12.50".
            viewHolder.payPrice.setText(String.format("%.2f",payBean.getPayFee()));
            viewHolder.text1.setChecked(getCheckedItemPosition() == position);
            return convertView;
        }


        public class ViewHolder {
            @BindView(android.R.id.text1)
            CheckedTextView text1;
            @BindView(R.id.pay_price)
            TextView payPrice;
            @BindView(R.id.pay_name)
            TextView payName;
            @BindView(R.id.pay_fee)
            TextView payFee;
            ViewHolder(View view) { ButterKnife.bind(this, view);}
        }
    }

}
