/*
 * Settings screen that sends each tapped row to its target screen or action, lets the user pick
 * and upload a new head image, and logs the user out after a confirmation dialog. A head-image
 * change runs in three steps: onClick opens the photo picker, onActivityResult takes the first
 * selected path, and uploadHeadImage compresses and posts it. It then passes the returned URL to
 * UserService and stores it in UserPrefs only when that update succeeds. Logout fires the server
 * quit request without waiting for its reply, wipes UserPrefs, resets the login flag, logs out of
 * RongIM and closes the screen.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.AccountOperate.ResetPassWdActivity;
import com.example.ksbk.mybaseproject.Address.AddressActivity;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.AboutActivity;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.FeedBackActivity;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.UserService;
import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Common.Activity.NIckNameActivity;
import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.example.ksbk.mybaseproject.UI.TipDialog;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.util.PhotoUtil;
import com.gartarex.ksbk.baseprojectlib.b.OnFinishResultListener;
import com.gartarex.ksbk.baseprojectlib.util.BitmapUtil;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import droidninja.filepicker.FilePickerConst;

import io.rong.imkit.RongIM;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BasicActivity {

    /**
     * Each of these rows is also routed to onClick; binding fails at startup if any of these ids
     * is missing from activity_setting.
     */
    @BindView(R.id.address_book)
    TextViewLay addressBook;
    @BindView(R.id.account_bind)
    TextViewLay accountBind;
    @BindView(R.id.change_passwd)
    TextViewLay changePasswd;
    @BindView(R.id.language)
    TextViewLay language;
    @BindView(R.id.help)
    TextViewLay help;
    @BindView(R.id.feedback)
    TextViewLay feedback;
    @BindView(R.id.about)
    TextViewLay about;
    @BindView(R.id.check_version)
    TextViewLay checkVersion;
    @BindView(R.id.exit)
    Button exit;

    @BindView(R.id.setting_change_nickname)
    TextViewLay settingChangeNickname;
    @BindView(R.id.setting_change_head)
    TextViewLay settingChangeHead;

    /**
     * Decodes the file downsampled toward 400x400, compresses it through PhotoUtil, and sends the
     * bytes as the single element of a form field named headimgurl.
     */
    private void uploadHeadImage(String filePath) {
        ByteArrayOutputStream bos = PhotoUtil.compressBitmap(BitmapUtil.decodeSampledBitmap(filePath, 400, 400));
        ApiRequests.createUploadRequest(context, false)
                .addBytesParam("headimgurl", new byte[][]{bos.toByteArray()})
                .postForm(new ApiRequests.ResponseCallback() {

                    @Override
                    public void onResultSuccess(String response) {
                        LogUtil.log("mian", "保存图片=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The server answers with an array under headimgurl, and only its
                            // first entry is used; the value is final so the listener below can
                            // read it when the asynchronous update returns.
                            final String headImage = object.optJSONArray("headimgurl").optString(0);
                            new UserService(context)
                                    .setListener(new OnFinishResultListener() {
                                        @Override
                                        public void onFinishResult(boolean success, Object data) {
                                            // The preference is written only after the server
                                            // accepts the new image, so a failed update leaves the
                                            // stored head image unchanged.
                                            if (success) {
                                                UserPrefs.getInstance(context)
                                                        .put("headImage", headImage);
                                                LogUtil.toast(context, R.string.submit_success);
                                            }

                                        }
                                    })
                                    .updateHeadImage(headImage);
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged: nothing is saved and
                            // the user sees no message.
                            LogUtil.logException(e);
                        }


                    }

                });
    }

    /**
     * Posts the quit request and ignores the reply; the dialog handler clears local state straight
     * after calling this, without waiting for it to finish.
     */
    private void logoutOnServer() {
        ApiRequests.createUserRequest("login/quit", context)
                .postJson(new ApiRequests.ResponseCallback() {

                    @Override
                    public void onResultSuccess(String response) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picker opened by PhotoUtil.openPicker; only a confirmed pick is used, and a
        // missing or empty list ends the method without an upload.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos == null || photos.size() == 0) return;
            uploadHeadImage(photos.get(0));
        }
        // Results with request code 16 take the same upload path, but they are gated on data being
        // present rather than on RESULT_OK.
        if (requestCode == 16 && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos == null || photos.size() == 0) return;
            uploadHeadImage(photos.get(0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        initToolbar(R.string.setting, true);



    }

    /**
     * One handler serves every bound row and dispatches on the view id.
     */
    @OnClick({R.id.setting_change_nickname, R.id.setting_change_head, R.id.address_book, R.id.account_bind, R.id.change_passwd, R.id.language, R.id.help, R.id.feedback, R.id.about, R.id.check_version, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_change_nickname:
                startActivity(new Intent(context, NIckNameActivity.class));
                break;
            case R.id.setting_change_head:
                // The chosen photo comes back through onActivityResult, which starts the upload.
                PhotoUtil.openPicker(this);
                break;
            case R.id.address_book:
                startActivity(new Intent(context, AddressActivity.class));
                break;
            case R.id.change_passwd:
                startActivity(new Intent(context,ResetPassWdActivity.class));
                break;
            case R.id.help:
                WebActivity.start(context, "http://help.example/Home/Article/index/id/2");
                break;
            case R.id.feedback:
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.check_version:
                new UserService(context)
                        .checkUpdate();
                break;
            case R.id.exit:
                // Confirming is wired to the negative button and cancelling to the positive one,
                // so only the sure button ends the session.
                new TipDialog.Builder(context)
                        .setMessage(R.string.exit_login)
                        .setPositiveButton(getString(R.string.cancel), null)
                        .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                logoutOnServer();
                                // clear must run before the isLogin put; in the reverse order the
                                // wipe would erase the false flag.
                                UserPrefs.getInstance(context).clear();
                                UserPrefs.getInstance(context).put("isLogin", false);
                                RongIM.getInstance().logout();
                                finish();
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }
}
