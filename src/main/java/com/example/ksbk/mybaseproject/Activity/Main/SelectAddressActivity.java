/*
 * Lets the user pick a region in two taps and hands the choice to other screens through EventBus.
 * On start it requests the region list for id "0" and shows it. The first tap clears the list and
 * requests the sub-regions of the tapped region. The second tap posts a StoreInfo carrying that
 * region's id and name, then finishes the activity. pickStep alone tells the two taps apart, and
 * the adapter's data list is shared: the click handler clears it and loadRegions appends to it.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.SelectAddressBean;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.taotao.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressActivity extends BasicActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Created in initViews before the first loadRegions call, which writes into its data list.
     */
    private SelectAddressAdapter addressAdapter;
    /**
     * Region id from the second tap, copied into the posted StoreInfo.
     */
    private String selectedRegionId;
    /**
     * Starts at 0 as an int field default. The first tap sets it to 1, and nothing resets it.
     */
    private int pickStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Must follow setContentView so recyclerView can be found, and precede initViews, which
        // uses it.
        ButterKnife.bind(this);
        setTitle("选择城市");
        initToolbar();
        initViews();

    }

    /**
     * Posts region_id to address/purchasing_list. On success it parses the response's region_list
     * string as SelectAddressBean items and shows them; a JSON error is only printed and leaves
     * the list as it was.
     */
    public void loadRegions(String regionId) {
        ApiRequests.createUserRequest("address/purchasing_list", context)
                .addParam("region_id", regionId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        try {
                            JSONObject data = new JSONObject(response);
                            List<SelectAddressBean> selectAddressBeans = JsonUtils.parseJsonArray(data.getString("region_list"), SelectAddressBean.class);
                            // Appends rather than replaces, so the click handler clears the list
                            // first when only the new level should show.
                            addressAdapter.getData().addAll(selectAddressBeans);
                            addressAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        addressAdapter = new SelectAddressAdapter(context);

        recyclerView.setAdapter(addressAdapter);
        // Region id "0" fetches the first level shown on entry.
        loadRegions("0");

        addressAdapter.setOnItemClickListener(new OnItemClickListener<SelectAddressBean>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position, SelectAddressBean item) {
                // Runs on every tap. item is the object passed in, so clearing the list first does
                // not lose the values read below.
                addressAdapter.getData().clear();
                // First pick loads the sub-regions; the second pick posts the chosen region and closes
                if (pickStep ==1) {
                    selectedRegionId = item.getRegion_id();
                    String regionName = item.getRegion_name();

                    // The name slot carries the region id and the link slot carries the region
                    // name; SendPostActivity.onShowMessageEvent reads them back the same way.
                    StoreInfo storeInfo = new StoreInfo();
                    storeInfo.setName(selectedRegionId);
                    storeInfo.setLink(regionName);
                    // Reaches subscribers on the default bus, such as
                    // SendPostActivity.onShowMessageEvent.
                    EventBus.getDefault().post(storeInfo);
                    finish();
                } else if (pickStep == 0) {
                    // Fills the just-cleared list with the tapped region's children, so the second
                    // tap picks among them.
                    loadRegions(item.getRegion_id());
                    pickStep = 1;
                }
                Thread.currentThread().interrupt();
            }
        });
    }

    /**
     * Adapter over SelectAddressBean rows. Its data list and click listener come from
     * BaseRecyclerAdapter.
     */
    class SelectAddressAdapter extends BaseRecyclerAdapter<SelectAddressBean, SelectAddressAdapter.ViewHolder> {

        public SelectAddressAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItem(ViewHolder holder, int position, SelectAddressBean item) {
            // Rows show only the region name; the id stays in the bean for the click handler.
            holder.tvAddress.setText(item.getRegion_name());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_select_address, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_address)
            TextView tvAddress;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
