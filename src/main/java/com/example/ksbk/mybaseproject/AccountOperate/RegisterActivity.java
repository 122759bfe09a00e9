/*
 * Registers a new account either by email and password or by mobile number, verification code and
 * password, and can also link an openid passed in the start intent. onCreate binds the views,
 * reads the openid extra, hooks the send-code button to a 60-second countdown and hides the code
 * row in mail mode. Tapping register checks that the two password fields match, then uses
 * registerType to pick registerByMail or registerByMobile. Both paths send through the same
 * callback, which saves the returned Login and posts event 2 through AppManager.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Account.Login;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.countdown.CountDownButton;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.ksbk.baseprojectlib.util.AppManager;
import com.gartarex.ksbk.baseprojectlib.utils.EncryptUtil;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class RegisterActivity extends BasicActivity {

    @BindView(R.id.login_username)
    EditTextPlus loginUsername;
    @BindView(R.id.login_password)
    EditTextPlus loginPassword;
    @BindView(R.id.login_password1)
    EditTextPlus loginPassword1;
    @BindView(R.id.login_security)
    EditTextPlus loginSecurity;
    @BindView(R.id.send_security)
    Button sendSecurity;
    @BindView(R.id.security_layout)
    LinearLayout securityLayout;
    @BindView(R.id.register)
    Button register;

    /**
     * Comes from the "openid" intent extra. When it is null, neither register request sends an
     * openid parameter.
     */
    String openId;

    //注册，1邮箱，2手机
    int registerType = 1;

    /**
     * Stores openId under the "openid" key, which onCreate reads back. Passing null leaves openId
     * null after launch.
     */
    public static void start(Context context, String openId) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra("openid", openId);
        context.startActivity(starter);
    }

    /**
     * Shared by both register requests. On success the response is parsed as a Login, saved with
     * the activity context, and AppManager is sent event 2. On failure the base handling runs
     * first, then the server's error message is shown as a toast.
     */
    ApiRequests.ResponseCallback callback = new ApiRequests.ResponseCallback() {
        @Override
        public void onResultSuccess(String data) {
            Login login = JsonUtils.fromJson(data, Login.class);
            login.save(context);
            AppManager.getInstance().sendEvent(2);
        }

        @Override
        public void onResultFault(String errCode, String errMsg) {
            super.onResultFault(errCode, errMsg);
            LogUtil.toast(context, errMsg);
        }
    };

    /**
     * An empty username or password stops here with a toast, and no request is sent. The device's
     * push registration ID goes with the request, and the password is passed through
     * EncryptUtil.encrypt before it is added.
     */
    public void registerByMail(String username, String password) {
        if (username.isEmpty()) {
            LogUtil.toast(context, "用户名不能为空");
            return;
        }
        if (password.isEmpty()) {
            LogUtil.toast(context, "密码不能为空");
            return;
        }
        RequestParams requestParams = ApiRequests.createRequest("login/mail_registar")
                .addStringParam("jpush", JPushInterface.getRegistrationID(context))
                .addStringParam("email", username)
                .addStringParam("password", EncryptUtil.encrypt(password));
        if (openId != null) {
            requestParams.addStringParam("openid", openId);
        }
        requestParams.get(callback);
    }

    /**
     * Sends the same parameters as registerByMail to the mobile endpoint, with the phone number
     * under "mobile" and the SMS code under "code".
     */
    public void registerByMobile(String username,
                                 String password,
                                 String verifyCode) {
        RequestParams requestParams = ApiRequests.createRequest("login/mobie_registar")
                .addStringParam("jpush", JPushInterface.getRegistrationID(context))
                .addStringParam("mobile", username)
                .addStringParam("code", verifyCode)
                .addStringParam("password", EncryptUtil.encrypt(password));
        if (openId != null) {
            requestParams.addStringParam("openid", openId);
        }
        requestParams.get(callback);
    }

    /**
     * Takes the phone number from the username field at the moment of sending and marks the
     * request with is_reg=1. Only success is handled here, with a toast; failures get the
     * callback's default behaviour.
     */
    public void sendVerifyCode() {
        String mobile = loginUsername.getText().toString();
        ApiRequests.createRequest("mobile/verifyCode")
                .addStringParam("mobile", mobile)
                .addStringParam("is_reg", "1")
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String data) {
                        LogUtil.toast(context, R.string.verify_send);
                    }
                });
    }

    @OnClick({R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:
                String username = loginUsername.getText().toString();
                String password = loginPassword.getText().toString();
                String password1 = loginPassword1.getText().toString();
                String verifyCode = loginSecurity.getText().toString();
                // If the passwords don't match, it stops before either register method runs, so
                // nothing is sent.
                if (!password.equals(password1)) {
                    LogUtil.toast(context, R.string.passwd_not_repeat);
                    return;
                }
                // 1 selects mail and 2 selects mobile. Any other value makes the click do nothing
                // after the password check.
                if (registerType == 1){
                    registerByMail(username,password);
                }else if (registerType == 2){
                    registerByMobile(username,password,verifyCode);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        initToolbar(R.string.register, true);

        // getStringExtra returns null when the activity was started without the extra.
        openId = getIntent().getStringExtra("openid");

        // 60 second countdown before a new verify code can be requested
        CountDownButton countDownButton = new CountDownButton(sendSecurity, 60);
        // The countdown wrapper owns clicks on sendSecurity. Each click requests a code, and the
        // button is held for 60 seconds.
        countDownButton.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });

        // In mail mode the verification-code row is hidden, and registerByMail never reads that
        // field.
        if (registerType==1){
            securityLayout.setVisibility(View.GONE);
        }
    }
}
