/*
 * Handles broadcasts from the JPush SDK by switching on the intent action. Registration,
 * custom-message and unrecognised actions are only logged. A received notification hands its
 * bundle to readNotificationExtras. An opened notification parses the JSON in EXTRA_EXTRA and
 * opens an order or shipping detail screen. Both open helpers start a screen only while AppManager
 * reports a current activity; otherwise a tap opens nothing from here.
 */
package com.example.ksbk.mybaseproject.Receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.example.ksbk.mybaseproject.Order.OrderDetailActivity;
import com.example.ksbk.mybaseproject.Transhipment.ShipDetailActivity;
import com.gartarex.ksbk.baseprojectlib.util.AppManager;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Filled lazily on the first onReceive from the context's notification service and kept for
     * later broadcasts on this instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            //用户注册SDK的intent
            LogUtil.log("JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //消息推送的intent
            LogUtil.log("接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //通知的intent
            LogUtil.log("接受到推送下来的通知");
            readNotificationExtras(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //用户点击通知栏自带的intent
            LogUtil.log("用户点击打开了通知");
            String notifyExtra = intent.getExtras().getString(JPushInterface.EXTRA_EXTRA);
            JSONObject extraJson = null;
            try {
                extraJson = new JSONObject(notifyExtra);
                // optString returns "" for a missing key, so the isEmpty checks below skip absent
                // ids. When both ids are present the order id wins, e.g.
                // {"order_id":"12","shipping_id":"7"} opens order 12.
                String orderId = extraJson.optString("order_id");
                String shippingId = extraJson.optString("shipping_id");
                if(!orderId.isEmpty())
                    openOrderDetail(context,orderId);
                else if(!shippingId.isEmpty())
                    openShipDetail(context,shippingId);

            } catch (JSONException e) {
                // Malformed extra JSON is only logged, and no screen is opened.
                LogUtil.logException(e);
            }
        } else {
            LogUtil.log("极光Unhandled intent - " + intent.getAction());
        }

    }

    private void readNotificationExtras(Context context, Bundle bundle) {
        String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String notificationContent = bundle.getString(JPushInterface.EXTRA_ALERT);
        String notifyExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);

    }

    private void openShipDetail(Context context,String shipId){
        //只有存在当前页面时才打开详情
        AppManager controller = AppManager.getInstance();
        if (controller.getCurrentActivity() != null) {
            Intent intent = new Intent(context, ShipDetailActivity.class);
            // The shipping id goes under the same "orderid" key that openOrderDetail uses.
            intent.putExtra("orderid", shipId);
            // Needed to start an activity from the receiver's context, which is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openOrderDetail(Context context,String orderId){
        //只有存在当前页面时才打开详情
        AppManager controller = AppManager.getInstance();
        if (controller.getCurrentActivity() != null) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("orderid", orderId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
