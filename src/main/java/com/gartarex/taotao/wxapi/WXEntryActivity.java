/*
 * Lets the WeChat SDK parse the callback intent, using the app id kept under wechatID in
 * preferences, then finishes straight after. The parsed response comes back through onResp, which
 * forwards a successful login code to the login page as a local broadcast.
 */
package com.gartarex.taotao.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.example.ksbk.mybaseproject.broadcast.BroadcastIntents;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信回调，登录成功时把code广播给登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, PreferenceHelper.getPrefs(this).getString("wechatID", "")).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an auth response with errCode 0 passes; other answers or other response types send
        // nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("code", ((SendAuth.Resp) resp).code);
            bundle.putString("type", "wechat");
            LocalBroadcastManager.getInstance(this).sendBroadcast(BroadcastIntents.createLoginIntent("login", bundle));
        }
    }
}
