/*
 * Builds a WeChat PayReq from a WeChatParam and hands it to the WeChat app through IWXAPI. Only a
 * refused send is reported here, as a failure broadcast through PayLauncher.sendPayFailure; when
 * sendReq returns true, this class sends nothing.
 */
package com.example.ksbk.mybaseproject.Pay.wechat;

import android.content.Context;

import com.example.ksbk.mybaseproject.Bean.WeChatParam;
import com.example.ksbk.mybaseproject.Pay.PayLauncher;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付工具
 */

public class WeChatPayer {

    private IWXAPI api;
    private Context context;

    public WeChatPayer(Context context){
        this.context = context;
        api = WXAPIFactory.createWXAPI(context,"");
    }

    /** 调起微信支付 */
    public void pay(WeChatParam param){
        // Every field is copied unchanged from param, and no signing happens here, so param must
        // already carry the sign.
        PayReq req = new PayReq();
        req.appId			= param.getAppid();     // 微信支付APPID
        req.partnerId		= param.getPartnerid();   // 商户号
        req.prepayId		= param.getPrepayid() ;    // 预支付交易会话ID
        req.packageValue	= param.getPackageX(); // 扩展字段
        req.nonceStr		= param.getNoncestr();    // 随机字符串
        req.timeStamp		= param.getTimestamp();   // 时间戳
        req.sign			= param.getSign();       // 签名
        // 微信未能调起时(如未安装)不会有支付结果回来，按支付失败通知
        if (!api.sendReq(req)) {
            PayLauncher.sendPayFailure(context, "微信不可用");
        }
    }
}
