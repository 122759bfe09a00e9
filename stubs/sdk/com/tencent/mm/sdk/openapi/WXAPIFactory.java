// Stand-in for the WeChat SDK's WXAPIFactory: no WeChat app here; sign-in answers as WeChat does once the device's
// WeChat user agrees (its code stands for that user), pay is never sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                // Always false here, while the SDK reports whether the WeChat app is installed.
                return false;
            }

            @Override
            public boolean registerApp(String appId) {
                // Always false, and nothing is registered, while the SDK registers the app id with
                // WeChat.
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) return false;
                // the device's WeChat user: made on the first sign-in, kept on the device
                SharedPreferences prefs = context.getSharedPreferences("wechat_sdk", Context.MODE_PRIVATE);
                if (!prefs.contains("user")) prefs.edit().putString("user", UUID.randomUUID().toString()).commit();
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("wx_auth_code", prefs.getString("user", ""))
                        .putExtra("wx_auth_state", ((SendAuth.Req) req).state));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra("wx_auth_code")) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra("wx_auth_code");
                resp.state = intent.getStringExtra("wx_auth_state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
