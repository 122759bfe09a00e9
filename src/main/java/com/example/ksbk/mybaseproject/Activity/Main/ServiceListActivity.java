/*
 * Lists the entries returned by message/kefu, each with a name and an online label, and opens a
 * private chat with the tapped one. initViews sets up the RecyclerView and adapter, installs the
 * click listener, then calls loadServices. loadServices replaces the adapter's rows with the
 * parsed list. The recycler field must be bound by ButterKnife in onCreate before initViews runs.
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
import com.example.ksbk.mybaseproject.Bean.ServiceListBean;
import com.example.ksbk.mybaseproject.RongCloud.RongCloudHelper;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.taotao.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceListActivity extends BasicActivity {

    /**
     * Created in initViews before loadServices is called; the response handler writes into it.
     */
    private ServiceListAdapter serviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        ButterKnife.bind(this);
        setTitle("客服");
        initToolbar();
        initViews();
    }

    public void initViews() {
        // recycler is declared further down but is bound in onCreate before this runs.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new ServiceListAdapter(context);
        recycler.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new OnItemClickListener<ServiceListBean>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position, ServiceListBean item) {
                // Passes the row's rcloud id and name to startPrivateChat, with this activity as
                // context.
                RongCloudHelper.startPrivateChat(ServiceListActivity.this.context, item.getRcloud_id(), item.getName());
            }
        });
        // The only load in this class: the list is fetched once when the screen is created.
        loadServices();
    }

    /**
     * Sends the request with no parameters of its own and reads the array from the response's list
     * field.
     */
    public void loadServices() {
        ApiRequests.createUserRequest("message/kefu", context).
                postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        try {
                            JSONObject data = new JSONObject(response);
                            List<ServiceListBean> services = JsonUtils.parseJsonArray(data.getString("list"), ServiceListBean.class);
                            // setData replaces the whole list, so repeated loads do not duplicate
                            // rows. A JSON error leaves the old rows in place.
                            serviceAdapter.setData(services);
                            serviceAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Bound by ServiceListActivity_ViewBinding to R.id.recycler and set back to null on unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;

    class ServiceListAdapter extends BaseRecyclerAdapter<ServiceListBean, ServiceListAdapter.ViewHolder> {

        public ServiceListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItem(ViewHolder holder, int position, ServiceListBean item) {
            holder.tvName.setText(item.getName());

            // Only the value 1 counts as online; 0 or any other value shows the gray offline
            // label. Both branches set text and colour, so a recycled row never keeps the other
            // state's colour.
            if (item.getIs_online() == 1) {
                holder.tvStatus.setText("在线");
                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.shallow_green));
            } else {
                holder.tvStatus.setText("不在线");
                holder.tvStatus.setTextColor(getContext().getResources().getColor(R.color.shallow_gray));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_service_list, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_status)
            TextView tvStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
