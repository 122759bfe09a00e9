/*
 * Launch screen that sets up debugging, app resources and the required permissions, fetches the
 * customer-service id, then picks the next screen. A handler message (what = 1) fires two seconds
 * after start and re-posts itself every 500 ms until the permission callback sets
 * permissionGranted; then enterApp runs. The next button does the same at once if all permissions
 * are held, and otherwise shows a tip dialog. enterApp opens FirstActivity while "first_in" is
 * still true, or else the main activity, and finishes this screen.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ksbk.mybaseproject.permission.PermissionCallback;
import com.example.ksbk.mybaseproject.permission.PermissionManager;
import com.example.ksbk.mybaseproject.permission.Permissions;
import com.example.ksbk.mybaseproject.UI.TipDialog;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;
import com.example.ksbk.mybaseproject.MainActivityRef;
import com.facebook.stetho.Stetho;
import com.gartarex.ksbk.baseprojectlib.AppConfig;
import com.gartarex.ksbk.baseprojectlib.Base.BaseActivity;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;
import com.tencent.bugly.beta.Beta;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        // Starts the waiting loop run by handleMessage below.
        handler.sendEmptyMessageDelayed(1, 2000);
        Stetho.initializeWithDefaults(this);//调试网络接口使用
        Beta.autoCheckUpgrade = false;
        // Sets the shared AppConfig back icon and text colour before any later screen is opened
        // from here.
        configureResources();
        PermissionManager.getInstance().requestPermissions(this, Permissions.requiredPermissions, permissionCallback);

        fetchServiceId();

        findViewById(R.id.next_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionManager.getInstance().hasAllPermissions(context, Permissions.requiredPermissions))
                    enterApp();
                else
                    new TipDialog.Builder(context)
                            .setMessage(R.string.give_permission)
                            .create().show();
            }
        });
    }

    private void fetchServiceId() {
        ApiRequests.createRequest("message/kefu").get(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String result) {
                try {
                    // A missing kefu_id stores an empty string instead of skipping the write.
                    String serviceId = new JSONObject(result).optString("kefu_id", "");
                    PreferenceHelper.getPrefs(context).edit().putString("serviceId", serviceId).commit();
                } catch (JSONException e) {
                    LogUtil.logException(e);
                }
            }
        });
    }

    private void configureResources() {
        AppConfig.backIconRes = R.drawable.arrow_left_talkpage;
        AppConfig.textColor = getResources().getColor(R.color.black_text);
    }


    private void enterApp() {

        // Clears pending messages so that a queued one cannot call enterApp again after the button
        // has already done so.
        handler.removeMessages(1);
        UserPrefs userPrefs = UserPrefs.getInstance(context);
        userPrefs.getBoolean("isLogin");

        // Defaults to true, so a fresh install with no stored value sees the intro; FirstActivity
        // sets it to false.
        if (PreferenceHelper.getPrefs(context).getBoolean("first_in", true)) {
            startActivity(new Intent(context, FirstActivity.class));
        } else {

                startActivity(new Intent(context,MainActivityRef.mainActivityClass));

        }
        finish();
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Until permission is granted, this re-posts itself every 500 ms, so the screen waits
            // with no time limit. Once the flag is set, the next message enters the app.
            if (permissionGranted) {
                enterApp();
                handler.removeMessages(1);
            } else
                handler.sendEmptyMessageDelayed(1, 500);
            return true;
        }
    });

    /**
     * Written only by onGranted and read by each handler message.
     */
    boolean permissionGranted = false;
    PermissionCallback permissionCallback = new PermissionCallback() {


        @Override
        public void onGranted() {
            permissionGranted = true;
            handler.sendEmptyMessageDelayed(1, 2000);
            LogUtil.log("onGranted");
        }

        @Override
        public void onDenied(String permission) {
            // A denial only shows a toast. Waiting goes on, and the next button checks the
            // permissions again.
            LogUtil.toast(context, R.string.give_permission);


        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the results on so that the callback given in onCreate can fire.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
        LogUtil.log("onRequestPermissionsResult    " + permissions.length);
    }
}
