/*
 * Shows a pull-to-refresh, paged list of warehouse orders that the user can tick, and turns the
 * ticked orders into a shipment. onCreate wires the RecyclerView, the ShipManagerAdapter and the
 * refresh layout, then starts an automatic refresh. List pages are fetched by loadShipList from
 * the adapter's LoadMoreListener callbacks. The submit button reads the checked order ids from the
 * adapter and asks whether to change the delivery address. Declining posts
 * shipping/create_shipping at once; accepting opens the address screen, and onActivityResult then
 * posts the same request with the picked address_id. A successful creation reloads the list
 * through autoRefresh.
 */
package com.example.ksbk.mybaseproject.Transhipment;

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

public class ShipActivity extends BasicActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;
    @BindView(R.id.submit_bt)
    Button submitBt;
    /**
     * Holds the checked state of every row and is created in onCreate, so onClick and
     * onActivityResult depend on onCreate having run first.
     */
    ShipManagerAdapter adapter;

    /**
     * Runs when submit is tapped. If no order is checked, nothing happens. The ids are captured
     * once here and used later by the negative-button request.
     */
    @OnClick({R.id.submit_bt})
    public void onClick() {
        final List<String> checkedIds = adapter.getCheckedOrderIds();
        if (checkedIds.size() > 0 && checkedIds != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("更改收货地址").setMessage("是否更改收货地址？");
            // The positive button only hands the address choice to AddressActivity. The shipment
            // itself is created later, in onActivityResult.
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AddressActivity.start(ShipActivity.this, 1);
                }
            })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Keep the current address and create the shipment directly
                            createRequest("shipping/create_shipping", true)
                                    .addStringParam("order_id", checkedIds.toArray(new String[0]))
                                    .postJson(new ApiRequests.ResponseCallback() {
                                @Override
                                public void onResultSuccess(String response) {
                                    try {
                                        // getString throws JSONException when the reply has no
                                        // shipping_id. In that case the exception is only logged
                                        // and the list is not reloaded.
                                        new JSONObject(response).getString("shipping_id");
                                        ptrlayout.autoRefresh();
                                    } catch (JSONException e) {
                                        LogUtil.logException(e);
                                    }
                                }
                            });
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_manager);
        ButterKnife.bind(this);
        initToolbar(R.string.ship_manager, true);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.gray_bg,
                getResources().getDimensionPixelSize(R.dimen.item_interval),
                getResources().getDimensionPixelSize(R.dimen.item_interval)));

        adapter = new ShipManagerAdapter(context, recycler);
        recycler.setAdapter(adapter);
        // A pull gesture only calls adapter.reloadMore. The page requests themselves are made from
        // the LoadMoreListener callbacks set below.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });
        // onRefresh asks loadShipList for the adapter's first page, and onLoadMore asks for its
        // current page.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onRefresh() {
                loadShipList(adapter.getFirstPage());
            }

            @Override
            public void onLoadMore() {
                loadShipList(adapter.getCurrentPage());
            }
        });
        adapter.setItemClickListener(new OnItemClickListener<MyWareHouseOrder>() {
            @Override
            public void onItemClick(RecyclerView.Adapter listAdapter, View view, int pos, MyWareHouseOrder mwOrder) {
                // Toggles the tapped row by its position. notifyDataSetChanged rebinds the rows so
                // bindItem redraws each check mark from the adapter's state.
                adapter.setItemChecked(pos, !adapter.isChecked(pos));
                adapter.notifyDataSetChanged();
            }
        });
        // Starts the first load as soon as the screen is built, without waiting for a pull.
        ptrlayout.autoRefresh();
    }

    /**
     * The page value is sent as last_number and is also passed to JsonUtils.loadPageToManager, so
     * the adapter knows which page the response fills.
     */
    private void loadShipList(final int page) {
        createRequest("shipping/shipping_list", false)
                .addIntParam("last_number", page)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        // Hands the response's order_list array to the adapter as MyWareHouseOrder
                        // items for the requested page.
                        JsonUtils.loadPageToManager(adapter, response, "order_list", page, MyWareHouseOrder.class);
                    }

                    @Override
                    public void onRaw(String response) {
                        // The pull indicator is ended in onRaw, after the base callback's own
                        // handling, rather than in onResultSuccess.
                        super.onRaw(response);
                        ptrlayout.refreshComplete();
                    }
                });
    }


    /**
     * Only request code 5557 with a non-null Intent is handled. The Intent is expected to carry a
     * parcelable Address under the "address" key.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An address was picked: create the shipment with it
        if (requestCode == 5557 && data != null) {
            Address address = data.getParcelableExtra("address");
            // The checked ids are read from the adapter again here, so they reflect its state when
            // the result arrives, not when the dialog was shown.
            final List<String> checkedIds = adapter.getCheckedOrderIds();
            createRequest("shipping/create_shipping", true)
                    .addStringParam("order_id", checkedIds.toArray(new String[0]))
                    .addParam("address_id", address.getAddressId())
                    .postJson(new ApiRequests.ResponseCallback() {
                        @Override
                        public void onResultSuccess(String response) {
                            // Reloads the list once the shipment has been created.
                            ptrlayout.autoRefresh();
                        }
                    });
        }
    }
}
