/*
 * Changes the signed-in user's password. A click compares the new password with the repeat field.
 * If they match, it sends the old and new passwords, both encrypted, to user/resetpwd through a
 * user request built with the activity context. On success it shows a toast and closes the screen;
 * on failure it shows the server's message.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.ksbk.baseprojectlib.utils.EncryptUtil;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class ResetPassWdActivity extends BasicActivity {


    @BindView(R.id.login_password)
    EditTextPlus loginPassword;
    @BindView(R.id.login_new_passwd)
    EditTextPlus loginNewPasswd;
    @BindView(R.id.login_password1)
    EditTextPlus loginPassword1;
    @BindView(R.id.register)
    Button register;

    /**
     * Both passwords go through EncryptUtil.encrypt before they are added as parameters.
     */
    private void resetPassword(String passwd_old, String passwd_new) {
        ApiRequests.createUserRequest("user/resetpwd", context)
                .addStringParam("old_password", EncryptUtil.encrypt(passwd_old))
                .addStringParam("new_password", EncryptUtil.encrypt(passwd_new))
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String data) {
                        LogUtil.toast(context, R.string.login_ch_success);
                        // The screen closes only after the server reports success, so after a
                        // failure the user can edit the fields and try again.
                        finish();
                    }

                    @Override
                    public void onResultFault(String errCode, String errMsg) {
                        super.onResultFault(errCode, errMsg);
                        LogUtil.toast(context, errMsg);
                    }
                });
    }

    @OnClick(R.id.register)
    public void onClick() {
        String passwd_old = loginPassword.getText().toString();
        String passwd_new = loginNewPasswd.getText().toString();
        String passwd_repeat = loginPassword1.getText().toString();
        // Only the new password and its repeat are compared. The old password is sent exactly as
        // typed.
        if (passwd_new.equals(passwd_repeat)) {
            resetPassword(passwd_old, passwd_new);
        } else {
            LogUtil.toast(context, R.string.passwd_not_repeat);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpasswd);
        ButterKnife.bind(this);
        initToolbar(R.string.login_reset_passwd, true);
    }
}
