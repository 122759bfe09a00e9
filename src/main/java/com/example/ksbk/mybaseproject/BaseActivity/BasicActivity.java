/*
 * Base screen that links its lifecycle to chat notifications and network requests. While it is in
 * the foreground it listens for "chat_notify" broadcasts through a RongMessageReceiver. When it is
 * destroyed it cancels every HttpManager request tagged with it. Permission results are passed on
 * to the PermissionManager singleton.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.example.ksbk.mybaseproject.RongCloud.RongMessageReceiver;
import com.example.ksbk.mybaseproject.permission.PermissionManager;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarActivity;
import com.gartarex.ksbk.baseprojectlib.c.HttpManager;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.example.ksbk.mybaseproject.api.ApiRequests;

/**
 * 基类,继承自ToolbarActivity
 */

public class BasicActivity extends ToolbarActivity {

    /**
     * Built once in the constructor and reused for every register and unregister pair.
     */
    BroadcastReceiver receiver;


    public BasicActivity() {
        receiver = new RongMessageReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //广播注册:接收融云消息通知的广播


        registerReceiver(receiver, new IntentFilter("chat_notify"));
        LogUtil.log("simpleName", getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // screen is visible.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //请求队列必须置空
        HttpManager.getInstance().cancelRequests(this);
    }


    /**
     * 创建请求
     *
     * @param action 请求的action,即接口地址
     * @param showProgress 请求期间是否显示进度框
     * @return 以当前页面为tag的请求参数
     */
    protected RequestParams createRequest(String action, boolean showProgress) {
        // The tag must be this activity so that cancelRequests(this) in onDestroy can find and
        // cancel the request.
        RequestParams params = ApiRequests.createAuthRequest(action, context, showProgress);
        return params.withTag(this);//通用tag
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

}
