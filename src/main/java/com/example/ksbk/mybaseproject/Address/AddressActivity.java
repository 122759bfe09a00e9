/*
 * Shows the user's saved addresses as a list that is fetched again from the server every time the
 * screen resumes. The integer "type" extra sets what a tap does. With type 0, tapping a
 * non-default address marks it default through the edit endpoint and then reloads the list. With
 * any other type, the tapped address is returned to the caller as the activity result and the
 * screen closes. The submit button opens the editor with no address, which creates a new one.
 * Because the list reloads on resume, it picks up the editor's changes when the user comes back.
 */
package com.example.ksbk.mybaseproject.Address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Addess.Address;
import com.example.ksbk.mybaseproject.Market.ProductViewHolder.AddressAdapter;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.util.List;

public class AddressActivity extends BasicActivity {

    /**
     * Starts the screen for a result with request code 5557. When type is not 0, the caller's
     * onActivityResult gets RESULT_OK and a Parcelable "address" extra.
     */
    public static void start(Activity from,int type){
        Intent intent = new Intent(from,AddressActivity.class);
        intent.putExtra("type",type);
        from.startActivityForResult(intent,5557);
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.submit)
    Button submit;

    AddressAdapter adapter;

    int type=0; // 0 地址簿


    /**
     * Sends every field of the address, including address_id, to the edit endpoint, so the server
     * record takes all of the object's current values. On success the whole list is fetched again
     * instead of patching the one row, so every row shows the server's state.
     */
    private void saveAddress(Address address){
        ApiRequests.createUserRequest("address/edit_address",context)
                .addParam("country",address.getCountry())
                .addParam("province",address.getProvince())
                .addParam("city",address.getCity())
                .addParam("district",address.getDistrict())
                .addParam("address",address.getInfo())
                .addParam("receiver",address.getName())
                .addParam("zipcode",address.getPostCode())
                .addParam("telephone",address.getPhone())
                .addParam("email",address.getEmail())
                .addParam("region",address.getRegion())
                .addParam("region_name",address.getRegionName())
                .addParam("is_default",address.getIsDefault())
                .addParam("address_id",address.getAddressId())
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String jsonStr) {
                        loadAddressList();
                    }
                });

    }


    /**
     * Reads the "address_list" array from the response and swaps it into the adapter's own list.
     * Clearing the list before addAll keeps repeated reloads from stacking duplicate rows.
     * notifyDataSetChanged then redraws every row.
     */
    private void loadAddressList(){
        ApiRequests.createAuthRequest("address/address_list",context,true)
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String jsonStr) {
                        LogUtil.log("main","地址簿="+jsonStr);
                        List<Address> addresses = JsonUtils.parseJsonList(jsonStr,"address_list",Address.class);
                        adapter.getData().clear();
                        adapter.getData().addAll(addresses);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    @OnClick(R.id.submit)
    public void onClick() {
        // A null address makes the editor use its add endpoint. The editor is not started for a
        // result, so the new entry appears through the reload in onResume.
        AddressEditActivity.start(context,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initToolbar(R.string.address_list, true);
        // With no extra the type falls back to 0, so the screen acts as a plain address book.
        type = getIntent().getIntExtra("type",0);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent,45,45));
        adapter = new AddressAdapter(context);
        adapter.setOnItemClickListener(new OnItemClickListener<Address>() {
            @Override
            public void onItemClick(RecyclerView.Adapter recyclerAdapter, View view, int position, Address address) {
                // 选择地址
                if (type==0){
                    // Tapping the current default does nothing. Otherwise the flag is set on the
                    // object held in the adapter's list before the request is sent.
                    if (!address.getIsDefault().equals("1")){
                        address.setIsDefault("1");
                        saveAddress(address); // 设为默认地址
                    }
                }else{
                    // The chosen Address travels as a Parcelable extra under "address", the same
                    // key the editor reads.
                    Intent intent = new Intent();
                    intent.putExtra("address",address);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }

            }
        });
        recycler.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list after the user returns from
        // the editor.
        loadAddressList();
    }
}
