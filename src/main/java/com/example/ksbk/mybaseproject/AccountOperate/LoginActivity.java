/*
 * Signs a user in with a username and password or through WeChat authorization, and opens
 * registration or password recovery. Both login paths end in the shared loginCallback. Password
 * login posts directly. The WeChat path sends an auth request to the WeChat app and then expects
 * the resulting code on the "logining_broadcast" local broadcast, which loginReceiver forwards to
 * the server. The receiver is registered in onCreate and removed in onDestroy, so codes are only
 * handled while this activity exists. The callback either saves the login and finishes, or opens
 * registration with the openid.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Account.Login;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.ksbk.baseprojectlib.utils.EncryptUtil;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginActivity extends BasicActivity {

    @BindView(R.id.login_username)
    EditTextPlus loginUsername;
    @BindView(R.id.login_password)
    EditTextPlus loginPassword;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_find_password)
    TextView loginFindPassword;
    @BindView(R.id.login_qq)
    TextView loginQq;
    @BindView(R.id.login_weixin)
    TextView loginWeixin;

    /**
     * The password is encrypted before sending, and this device's JPush registration ID goes along
     * with the credentials.
     */
    public void loginByPassword(String username, String password) {
        ApiRequests.createRequest("login/login")
                .addParam("username", username)
                .addParam("password", EncryptUtil.encrypt(password))
                .addParam("jpush", JPushInterface.getRegistrationID(context))
                .postJson(loginCallback);
    }

    public void loginWithQq() {
        // QQ login is not implemented
    }

    public void loginWithWechat(){
        // The WeChat app id comes from preferences under "wechatID", so it must be stored there
        // before this runs.
        IWXAPI api=WXAPIFactory.createWXAPI(context,PreferenceHelper.getPrefs(context).getString("wechatID",""));
        SendAuth.Req req=new SendAuth.Req();
        // Scope and state are fixed strings. The reply from WeChat is not handled here; it comes
        // back through loginReceiver.
        req.scope="snsapi_userinfo";
        req.state="demo";
        api.sendReq(req);
    }
    @OnClick({R.id.login, R.id.login_register, R.id.login_find_password, R.id.login_qq, R.id.login_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Both fields are sent as typed, with no empty check.
                loginByPassword(loginUsername.getText().toString(), loginPassword.getText().toString());
                break;
            case R.id.login_register:
                // A null openid marks a plain registration, unlike the callback, which passes the
                // server's openid.
                RegisterActivity.start(context, null);
                break;
            case R.id.login_find_password:
                startActivity(new Intent(context, ForgetPassWdActivity.class));
                break;
            case R.id.login_qq:
                loginWithQq();
                break;
            case R.id.login_weixin:
                loginWithWechat();
                break;
            default:

                break;
        }
    }

    /**
     * Shared by the password and WeChat login paths, so both handle success and failure the same
     * way.
     */
    ApiRequests.ResponseCallback loginCallback = new ApiRequests.ResponseCallback() {
        @Override
        public void onResultSuccess(String json) {
            Login login = JsonUtils.fromJson(json, Login.class);
            // Only the exact value "0" opens RegisterActivity with the openid and leaves this
            // screen open without saving. Any other value saves the login and finishes.
            if(login.getHas_username().equals("0")){
                RegisterActivity.start(LoginActivity.this.context, login.getOpenid());
            }else {
                login.save(LoginActivity.this.context);
                finish();
            }
        }

        @Override
        public void onResultFault(String errCode, String errMsg) {
            // super keeps the default fault handling, and the server's error message is then shown
            // as a toast.
            super.onResultFault(errCode, errMsg);
            LogUtil.toast(LoginActivity.this.context, errMsg);
        }
    };

    BroadcastReceiver loginReceiver=new  BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent)
        {
            intent.getStringExtra("key_act");

            // Expects a "key_info" bundle carrying "code" and "type". Only type "wechat" sends a
            // request; other types are ignored.
            Bundle bundle=intent.getBundleExtra("key_info");
            String code=bundle.getString("code");
            String type=bundle.getString("type");
            if(type.equals("wechat")){
                // Exchanges the WeChat code at login/wechat_login and uses the receiver's own
                // context argument for the JPush ID.
                ApiRequests.createRequest("login/wechat_login")
                        .addParam("code", code)
                        .addParam("jpush",  JPushInterface.getRegistrationID(context))
                        .postJson(loginCallback);
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initToolbar(R.string.login, true);
        // The receiver is registered with the local manager for the action "logining_broadcast",
        // so only broadcasts sent inside the app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("logining_broadcast"));
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering happens before super.onDestroy, matching the registration made in
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

}
