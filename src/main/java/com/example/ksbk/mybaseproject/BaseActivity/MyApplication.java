/*
 * Process-wide setup. It keeps the application context in a static field, fetches third-party keys
 * from the server, and initialises push, chat, WeChat, crash reporting and the X5 web core. It
 * also installs MultiDex. initThirdParty first runs with whatever keys are stored now. On a launch
 * where "first_in" is still true, it runs again once fetchKeys has stored fresh keys. A failed
 * fetch is retried until five attempts have been made in total.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.ksbk.mybaseproject.RongCloud.RongCloudHelper;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;
import com.example.ksbk.mybaseproject.database.AreaDbHelper;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.tencent.bugly.Bugly;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so it is still null during attachBaseContext.
     */
    public static Context context;


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        if ("release".equals("release")) {
            LogUtil.setLogLevel(0);
        }
        // Read before FirstActivity clears it, so only launches before the intro re-initialise
        // after the fetch.
        boolean firstIn = PreferenceHelper.getPrefs(context).getBoolean("first_in", true);
        // The request is asynchronous, so initThirdParty on the next line uses the keys stored by
        // an earlier fetch.
        fetchKeys(firstIn);
        initThirdParty();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            android.os.StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                //x5内核初始化完成回调
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //为true表示x5内核加载成功，为false表示x5内核加载失败，切换到系统内核。
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }
        };
//x5内核初始化接口

        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    private void initThirdParty() {
        //从保存的sharepreference读取三方参数
        SharedPreferences sp = PreferenceHelper.getPrefs(context);
        // Each key is an empty string until a fetch has succeeded and stored it.
        String Jpush = sp.getString("jpush", "");
        String rongcloundID = sp.getString("rongcloundID", "");
        String wechatID = sp.getString("wechatID", "");

        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Writes the stored keys into the application's meta-data bundle under the JPush and
            // RongCloud key names before those SDKs are initialised below.
            info.metaData.putString("JPUSH_APPKEY", Jpush);
            info.metaData.putString("RONG_CLOUD_APP_KEY", rongcloundID);
            info.metaData.putString("com.baidu.lbsapi.API_KEY", "YOUR_BAIDU_API_KEY");

        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logException(e);
        }

        //初始化极光推送
        JPushInterface.setDebugMode(false);

        JPushInterface.init(this);
        //初始化微信sdk
        if (!wechatID.isEmpty()) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, wechatID);
            wxapi.registerApp(wechatID);
        }

        UserPrefs userPrefs = UserPrefs.getInstance(context);
        boolean isLogin = userPrefs.getPrefs().getBoolean("isLogin", false);
        // Init runs on every start. Connecting needs a logged-in user, but listeners are
        // registered either way.
        RongIM.init(this);
        if (isLogin) {

            RongCloudHelper.connect(context);
        }
        RongCloudHelper.registerListeners();


        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


    }


    /**
     * Counts fetchKeys calls in this process, the first one included. Example: the first call plus
     * four retries reaches 5, and a fifth failure stops retrying.
     */
    int initAttempts = 0;


    private void fetchKeys(final boolean initAfterFetch) {
        initAttempts++;
        ApiRequests.createRequest("thirdkey/allkey")//三方参数地址
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String result) {
                        // preferencehelper 将三方参数存储下来
                        try {
                            JSONObject data = new JSONObject(result);
                            // optString without a default gives an empty string for a missing key,
                            // and that empty value then overwrites the stored one.
                            String jpush = data.optString("JP_appid");
                            String rongcloudID = data.optString("RC_appkey");
                            String wechatID = data.optString("WX_appid");
                            String baiduid = data.optString("BD_appkey");

                            PreferenceHelper.getPrefs(context).edit().
                                    putString("jpush", jpush).
                                    putString("rongcloundID", rongcloudID).
                                    putString("wechatID", wechatID).
                                    putString("baiduid", baiduid).
                                    commit();
                            if (initAfterFetch)
                                initThirdParty();

                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }

                    @Override
                    public void onResultFault(String code, String msg) {
                        super.onResultFault(code, msg);
                        // Retries pass initAfterFetch on, so a retried first-launch fetch still re-runs
                        // initThirdParty.
                        if (initAttempts < 5)
                            fetchKeys(initAfterFetch);
                    }
                });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load; AreaDbHelper is set up after it.
        MultiDex.install(this);
        AreaDbHelper.getInstance(this);
    }


}
