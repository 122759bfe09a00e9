/*
 * Fetches one order's detail from the order/order_detail endpoint and passes the parsed Order to a
 * single optional listener. The constructor fixes the context and the order id. loadDetail posts
 * the request, and its success callback stores the result in order before notifying the listener.
 * getOrder therefore returns null until a response has been parsed.
 */
package com.example.ksbk.mybaseproject.Order;

import android.content.Context;

import com.example.ksbk.mybaseproject.Bean.Order.Order;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;

public class OrderDetailLoader {


    /**
     * Read only when the response arrives, so it may be set after loadDetail as long as that
     * happens before the reply; left null, the result is just stored.
     */
    OrderDetailListener listener;
    private Order order;

    private String orderId;
    private Context context;
    /*-todo 构造必须要有一个请求参数ID-*/
    public OrderDetailLoader(Context context, String orderId){
        this.context = context;
        this.orderId = orderId;
    }

    public void loadDetail(){
        ApiRequests.createAuthRequest("order/order_detail",context,true)
                .withTag(context)
                .addParam("order_id",orderId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        LogUtil.log("订单详情="+json);
                        // Stored before the listener runs, so calling getOrder inside
                        // onOrderLoaded already sees the new order.
                        order = JsonUtils.fromJson(json,Order.class);
                        if(listener!=null){
                            listener.onOrderLoaded(order);
                        }
                    }
                });
    }

    public void setListener(OrderDetailListener listener) {
        this.listener = listener;
    }


    public interface OrderDetailListener{
        void onOrderLoaded(Order order);
    }

    public Order getOrder() {
        return order;
    }
}
