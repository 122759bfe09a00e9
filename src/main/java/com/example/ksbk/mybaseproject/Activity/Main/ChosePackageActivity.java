/*
 * Lists the user's packages from "shipping/shipping_list" one page at a time, and lets the user
 * tick rows to choose orders. Submitting opens a dialog. "No" sends the ticked orders to
 * "shippingGroup/join" with the shipping_id given to start(), then closes the screen on success.
 * "Yes" opens the address list. A returned address, with the orders ticked at that point, is sent
 * to "shipping/create_shipping", and the list is refreshed.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.Address.AddressActivity;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Addess.Address;
import com.example.ksbk.mybaseproject.Bean.Order.MyWareHouseOrder;
import com.example.ksbk.mybaseproject.Transhipment.ShipManagerAdapter;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChosePackageActivity extends BasicActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;

    @BindView(R.id.submit_bt)
    Button submitBt;

    ShipManagerAdapter adapter;
    /**
     * Replaced in onCreate by the "shipping_id" intent extra, which is null if the launching
     * intent has no such extra.
     */
    private String shippingId = "";        //拼邮Id

    /**
     * Rows are read from the reply's "order_list" key. lastNumber is sent as "last_number" and
     * also passed to loadPageToManager.
     */
    private void loadPackages(final int lastNumber) {
        createRequest("shipping/shipping_list", false)
                .addIntParam("last_number", lastNumber)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        JsonUtils.loadPageToManager(adapter, json, "order_list", lastNumber, MyWareHouseOrder.class);
                    }

                    @Override
                    public void onResultFault(String errCode, String errStr) {
                        super.onResultFault(errCode, errStr);
                        adapter.loadFailed();
                    }

                    @Override
                    public void onRaw(String json) {
                        super.onRaw(json);
                        ptrlayout.refreshComplete();
                    }
                });
    }

    //method 跳转activity
    public static void start(Context context, String shippingId) {
        Intent intent = new Intent(context, ChosePackageActivity.class);
        intent.putExtra("shipping_id", shippingId);
        context.startActivity(intent);
    }

    /**
     * Handles only request code 5557 with RESULT_OK (backing out returns no data). It reads the
     * "address" parcelable in data, sends the orders checked at that moment, and refreshes the list on success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5557 && resultCode == RESULT_OK) {
            Address address = data.getParcelableExtra("address");
            List<String> orderIds = adapter.getCheckedOrderIds();
            createRequest("shipping/create_shipping", true)
                    .addStringParam("order_id", orderIds.toArray(new String[0]))
                    .addParam("address_id", address.getAddressId())
                    .postJson(new ApiRequests.ResponseCallback() {
                        @Override
                        public void onResultSuccess(String json) {
                            // Triggers the pull handler set in onCreate, which calls reloadMore,
                            // so the list reloads after the shipment is created.
                            ptrlayout.autoRefresh();
                        }
                    });
        }
    }

    @OnClick({R.id.submit_bt})
    public void onClick() {
        // Taken once when tapped, and final so the "no" callback sends the orders ticked at this
        // moment, even if rows change while the dialog is open.
        final List<String> orderIds = adapter.getCheckedOrderIds();
        // The dialog appears only when at least one order is ticked; otherwise the tap does
        // nothing.
        if (orderIds.size() > 0 && orderIds != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("更改收货地址")
                    .setMessage("是否更改收货地址？");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Starts the address list with argument 1 instead of joining right away.
                    AddressActivity.start(ChosePackageActivity.this, 1);
                }
            });

            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    createRequest("shippingGroup/join", true)
                            .addParam("shipping_id", shippingId)
                            .addStringParam("order_id", orderIds.toArray(new String[0]))
                            .postJson(new ApiRequests.ResponseCallback() {
                                @Override
                                public void onResultSuccess(String json) {
                                    try {
                                        // The reply must parse as a JSON object before the screen
                                        // closes. If parsing fails, the exception is logged and
                                        // the activity stays open.
                                        new JSONObject(json);
                                        finish();
                                    } catch (JSONException e) {
                                        LogUtil.logException(e);
                                    }
                                }

                                @Override
                                public void onResultFault(String json, String message) {
                                    super.onResultFault(json, message);
                                    // Shows the server's message, and the screen stays open so the
                                    // user can try again.
                                    LogUtil.toast(context, message);
                                }
                            });

                }
            });
            // Closes the dialog without sending anything.
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder
                    .create()
                    .show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_manager);
        ButterKnife.bind(this);
        initToolbar("选择包裹", true);
        // Sets the button text in code, since the layout is activity_ship_manager.
        submitBt.setText("确定");

        shippingId = getIntent().getStringExtra("shipping_id");

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.gray_bg,
                getResources().getDimensionPixelSize(R.dimen.item_interval),
                getResources().getDimensionPixelSize(R.dimen.item_interval)));

        adapter = new ShipManagerAdapter(context, recycler);
        recycler.setAdapter(adapter);

        // A pull calls reloadMore, which goes through the load listener registered below.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });

        //contentview的loadmore
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPackages(adapter.getCurrentPage());
            }

            @Override
            public void onRefresh() {
                loadPackages(adapter.getFirstPage());
            }
        });

        //点击item选中
        adapter.setItemClickListener(new OnItemClickListener<MyWareHouseOrder>() {
            @Override
            public void onItemClick(RecyclerView.Adapter recyclerAdapter, View view, int position, MyWareHouseOrder item) {
                // Flips the checked state of the tapped row. notifyDataSetChanged then redraws the
                // rows so the new state shows.
                adapter.setItemChecked(position, !adapter.isChecked(position));

                adapter.notifyDataSetChanged();
            }
        });

        // Starts the first load through the pull handler. By now both the handler and the load
        // listener have been set.
        ptrlayout.autoRefresh();
    }
}
