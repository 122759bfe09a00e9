/*
 * Loads one shipping order's detail from the server by shipping id, keeps the parsed order and
 * reports it to an optional listener. fetchDetail starts the request, and the result arrives only
 * through its callback. getOrder returns null until a response parses, and a listener set after
 * that point is never called for it.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.content.Context;

import com.example.ksbk.mybaseproject.Bean.Shipping.ShippingOrder;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShippingOrderDetail {
    public interface OrderLoadListener {
        void onOrderLoaded(ShippingOrder order);
    }

    private Context context;
    private String shippingId;
    private ShippingOrder order;
    OrderLoadListener listener;

    public ShippingOrderDetail(Context context, String shippingId) {
        this.context = context;
        this.shippingId = shippingId;
    }

    public void fetchDetail() {
        ApiRequests
                .createAuthRequest("shipping/shipping_order_detail", context, true)
                .withTag(context)
                .addParam("shipping_id", shippingId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        LogUtil.log("main", "转运详情=" + response);
                        try {
                            // A missing shipping_order key or bad JSON throws JSONException, which
                            // is logged. In that case order keeps its previous value and the
                            // listener is not called.
                            JSONObject obj = new JSONObject(response);
                            order = JsonUtils.fromJson(obj.getString("shipping_order"), ShippingOrder.class);
                            // With no listener set, the parsed order is only kept for getOrder.
                            if(listener != null)
                                listener.onOrderLoaded(order);
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }
                });
    }

    public void setListener(OrderLoadListener listener) {
        this.listener = listener;
    }

    public ShippingOrder getOrder() {
        return order;
    }
}
