/*
 * Starts a payment through Alipay or WeChat and reports the outcome to the app as a broadcast
 * built by BroadcastIntents.createPayIntent. Alipay's blocking call runs on a new worker thread,
 * and its result is mapped to sendPaySuccess or sendPayFailure. WeChat is handed to WeChatPayer,
 * which uses sendPayFailure when the WeChat app cannot be reached, so both routes share one result
 * channel.
 */
package com.example.ksbk.mybaseproject.Pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.example.ksbk.mybaseproject.Bean.WeChatParam;
import com.example.ksbk.mybaseproject.Pay.alipay.PayResult;
import com.example.ksbk.mybaseproject.Pay.wechat.WeChatPayer;
import com.example.ksbk.mybaseproject.broadcast.BroadcastIntents;

import java.util.Map;

/**
 * 接入支付宝或微信
 */

public class PayLauncher {
    /**
     * 支付宝支付
     *
     * @param activity  需要回调通知结果的activity
     * @param orderInfo 需要支付的订单的参数
     */
    public static void payWithAlipay(final Activity activity, final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs off the caller's thread and
        // payWithAlipay returns at once.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();

                // Only status "9000" counts as success; any other status, null included, is sent
                // as a failure carrying the result's memo.
                if (TextUtils.equals(resultStatus, "9000"))
                    sendPaySuccess(activity);
                else
                    sendPayFailure(activity, payResult.getMemo());
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void sendPaySuccess(Context context) {
        context.sendBroadcast(BroadcastIntents.createPayIntent(true, ""));
    }

    public static void sendPayFailure(Context context, String error) {
        context.sendBroadcast(BroadcastIntents.createPayIntent(false, error));
    }


    /**
     * 微信支付
     *
     * @param context 上下文环境
     * @param param   需要微信支付的参数
     */
    public static void payWithWeChat(Context context, WeChatParam param) {
        new WeChatPayer(context).pay(param);
    }


}
