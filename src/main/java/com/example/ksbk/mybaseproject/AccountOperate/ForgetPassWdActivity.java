/*
 * Lets a user reset a password by phone number. A countdown button asks the server to send a
 * verification code, and the submit button checks that both password entries match before posting
 * the phone, code and encrypted password. Every field is read inside click handlers and is only
 * set after ButterKnife.bind runs in onCreate. A successful reset shows a toast and closes the
 * screen; no fault handler is overridden here, so failures take the callback's default path.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.countdown.CountDownButton;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.ksbk.baseprojectlib.utils.EncryptUtil;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class ForgetPassWdActivity extends BasicActivity {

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
     * Unlike sendVerifyCode, this uses createUserRequest and passes the activity context. The
     * password goes through EncryptUtil.encrypt before it becomes a parameter, while phone and
     * code are sent exactly as typed.
     */
    private void requestPasswordReset(String phone,String password,String verify){
        ApiRequests.createUserRequest("user/forgetpwd",context)
                .addParam("mobile",phone)
                .addParam("verify",verify)
                .addParam("password", EncryptUtil.encrypt(password))
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        // After the toast, finish() returns to whichever screen is below in the
                        // back stack, such as LoginActivity, which opens this one.
                        LogUtil.toast(ForgetPassWdActivity.this.context,R.string.login_ch_success);
                        ForgetPassWdActivity.this.finish();

                    }
                });
    }

    // 发送获取验证码
    public void sendVerifyCode() {
        // The username field holds the phone number here. Its text is sent as typed, with no
        // format or empty check before the request.
        String loginUsernameStr = loginUsername.getText().toString();
        // The flag is_reg is always sent as "1" from this screen.
        ApiRequests.createRequest("mobile/verifyCode")
                .addParam("mobile", loginUsernameStr)
                .addParam("is_reg","1")
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        LogUtil.toast(ForgetPassWdActivity.this.context,R.string.verify_send);
                    }
                });
    }
    /**
     * Reached through the debounced listener that the view binding attaches to the register
     * button.
     */
    @OnClick(R.id.register)
    public void onClick() {
        String phone = loginUsername.getText().toString();
        String password = loginPassword.getText().toString();
        String passwordRepeat = loginPassword1.getText().toString();
        String verify = loginSecurity.getText().toString();
        // Only exact string equality is checked: "abc" against "abc " shows passwd_not_repeat and
        // sends nothing, while two empty entries pass and go to the server.
        if (!password.equals(passwordRepeat)) {
            LogUtil.toast(context, R.string.passwd_not_repeat);
        } else {
            requestPasswordReset(phone,password,verify);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwd);
        // This must run before the CountDownButton is built, because sendSecurity is still null
        // until the views are bound.
        ButterKnife.bind(this);
        initToolbar(R.string.login_forget_passwd, true);
        // 验证码60秒倒计时
        CountDownButton countdown = new CountDownButton(sendSecurity,60);
        countdown.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPassWdActivity.this.sendVerifyCode();
            }
        });
    }
}
