/*
 * Screen where the user pays a payment log. onCreate reads the paylog id from the start intent,
 * asks payment/payment_list for the amounts and payment methods, and shows them. Pressing submit
 * sends the chosen method to payment/gopay, which either settles at once or returns an Alipay URL
 * or WeChat parameters for PayLauncher. A broadcast receiver, registered in onCreate and removed
 * in onDestroy, reports the outcome of an external payment and closes the screen on success.
 */
package com.example.ksbk.mybaseproject.Order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Order.OrderPay;
import com.example.ksbk.mybaseproject.Bean.WeChatParam;
import com.example.ksbk.mybaseproject.Pay.PayLauncher;
import com.example.ksbk.mybaseproject.Pay.PayView;
import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.broadcast.BroadcastIntents;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.ProgressHelper;
import com.gartarex.taotao.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BasicActivity {


    @BindView(R.id.pay_title)
    TextViewLay payTitle;
    @BindView(R.id.pay_total)
    TextViewLay payTotal;
    @BindView(R.id.account_balance)
    TextViewLay accountBalance;
    @BindView(R.id.pay_view)
    PayView payView;
    @BindView(R.id.submit_bt)
    Button submitBt;

    /**
     * Set once in onCreate and reused by both requests; it is null if the activity was started
     * without the payId extra.
     */
    String paylogId;

    /**
     * The "payId" extra is the paylog id. onCreate stores it in paylogId and sends it as paylog_id.
     */
    public static void start(Context context, String payId) {
        Intent starter = new Intent(context, PayOrderActivity.class);
        starter.putExtra("payId", payId);
        context.startActivity(starter);
    }

    private void showPayInfo(OrderPay orderPay) {
        // The goods count fills the amount_unit format. Total and balance are shown with two
        // decimals, so 12.5 becomes 12.50.
        payTitle.setRightText(String.format(getString(R.string.amount_unit), orderPay.getGoodsNum()));
        payTotal.setRightText(String.format("%.2f", orderPay.getTotalAmount()));
        accountBalance.setRightText(String.format("%.2f", orderPay.getBalance()));
        payView.setList(orderPay.getPayment());
    }


    private void loadPayments(String paylogId) {
        createRequest("payment/payment_list", true)
                .addParam("paylog_id", paylogId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        OrderPay orderPay = JsonUtils.fromJson(json, OrderPay.class);
                        showPayInfo(orderPay);
                    }
                });
    }

    private void pay(String paylogId, int payId) {

        // Opened before the request. The immediate-finish branch, the fault callback and the pay
        // broadcast receiver each end it with showSuccess or showFailure.
        ProgressHelper.show("", false);
        createRequest("payment/gopay", false)
                .addParam("paylog_id", paylogId)
                .addJsonArray("pay_id", new int[]{payId})
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // optInt yields 0 when is_finish is absent or not numeric, so only a
                            // value of 1 counts as paid here.
                            String isFinish = object.optInt("is_finish") + "";
                            if (isFinish.equals("1")) {
                                ProgressHelper.showSuccess(getString(R.string.pay_success));
                                finish();
                            } else {

                                String payUrl = object.optString("pay_url");
                                String wechat = object.optString("wxpay");
                                // optString gives an empty string for a missing key, so a
                                // non-empty pay_url wins and wxpay is checked only without it.
                                // With neither, no payment is launched.
                                if (!payUrl.isEmpty()) {
                                    PayLauncher.payWithAlipay(PayOrderActivity.this, payUrl);
                                } else if (!wechat.isEmpty()) {
                                    WeChatParam weChatParam = JsonUtils.fromJson(wechat, WeChatParam.class);
                                    PayLauncher.payWithWeChat(context, weChatParam);
                                }

                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged.
                            LogUtil.logException(e);
                        }


                    }

                    @Override
                    public void onResultFault(String errCode, String errStr) {
                        super.onResultFault(errCode, errStr);
                        // A refused payment closes the loading dialog with the server's reason.
                        ProgressHelper.showFailure(errStr);
                    }
                });

    }

    @OnClick(R.id.submit_bt)
    public void onClick() {
        // Uses the paylogId stored in onCreate and the id of the method currently selected in
        // payView.
        pay(paylogId, payView.getSelect().getPayId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        initToolbar(R.string.pay, true);
        paylogId = getIntent().getStringExtra("payId");
        loadPayments(paylogId);
        // The receiver field is created when the activity is constructed, so it already exists
        // here. This registration pairs with unregisterReceiver in onDestroy; without that call
        // the receiver would outlive the activity.
        registerReceiver(payResultReceiver, new IntentFilter("pay_broadcast"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }



    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // parsePayResult turns the broadcast into a result. Only a true isResult closes the
            // screen; a failure leaves it open, where submit can start another attempt.
            if (BroadcastIntents.parsePayResult(intent).isResult()) {
                ProgressHelper.showSuccess(getString(R.string.pay_success));
                finish();
            } else {
                ProgressHelper.showFailure(getString(R.string.pay_fail));
            }
        }
    };
}
