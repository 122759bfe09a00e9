/*
 * Static glue between the app and the RongIM SDK. registerListeners installs a user-info provider
 * that loads names and avatars from the app's server. It also installs a receive listener that
 * rebroadcasts messages as "chat_notify" unless a chat screen is showing. connect logs in with the
 * token kept in UserPrefs, refreshing that token on a token error and swapping the input plugins
 * on success. startPrivateChat sends logged-out users to login first.
 */
package com.example.ksbk.mybaseproject.RongCloud;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.ksbk.mybaseproject.AccountOperate.LoginActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.util.AppManager;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RongCloudHelper {
    public static void registerListeners(){
        //设置用户信息提供者。
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String userId) {
                LogUtil.log("ronginfoid",userId);
                ApiRequests.createRequest("message/chat_detail")
                        .addParam("rcloud_id",userId)
                        .postJson(new ApiRequests.ResponseCallback() {
                            @Override
                            public void onResultSuccess(String response) {
                                try {
                                    LogUtil.log("ronginfo",response);
                                    JSONObject jsonObject = new JSONObject(response);
                                    String username=jsonObject.optString("nickname","");
                                    String img = jsonObject.optString("headimgurl");
                                    img= UrlHelper.getImageUrl(img);
                                    // A missing headimgurl reaches getImageUrl as "", and a missing
                                    // nickname becomes "".
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId,username, Uri.parse(img)));
                                } catch (JSONException e) {
                                    // A bad reply is only logged, so that user gets no name or
                                    // avatar in the cache.
                                    LogUtil.logException(e);
                                }
                            }
                        });
                return null;
            }
        }, true);

        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // While a RongChatActivity is current, nothing is broadcast and false is returned.
                // Otherwise the message goes out as a broadcast and true is returned.
                if(AppManager.getInstance().getCurrentActivity()!=null && AppManager.getInstance().getCurrentActivity() instanceof RongChatActivity)
                    return false;
                Intent rcMessageIntent = new Intent("chat_notify");
                rcMessageIntent.putExtra("rongclound",message);
                // Limits delivery to receivers inside this app's package.
                rcMessageIntent.setPackage(MyApplication.context.getPackageName());
                MyApplication.context.sendBroadcast(rcMessageIntent);
                return true;
            }
        });
    }

    public static void connect(final Context context) {
        // Reads the token that fetchRongToken stores under "rongcloudToken".
        String token = UserPrefs.getInstance(context).getString("rongcloudToken");

        LogUtil.log("Rongconnect Start");
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {
                LogUtil.log("Rong onTokenIncorrect");
                // Only refreshes the stored token and does not reconnect, so the new token is used
                // on the next connect call.
                fetchRongToken(context);
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 所属用户 id。
             */
            @Override
            public void onSuccess(String userid) {
                LogUtil.log("LoginActivity", "--onSuccess" + userid);
                replaceExtensionModules();
            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Errors are logged with no retry.
                LogUtil.error("RongIMClient Error:  " + errorCode);

            }
        });
    }

    public static void startPrivateChat(Context context,String targetUserId, String title) {
        UserPrefs userPrefs = UserPrefs.getInstance(context);
        // Logged-out users are sent to LoginActivity, and no chat is opened.
        if (!userPrefs.getBoolean("isLogin")) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        try {
            RongIM.getInstance().startPrivateChat(context, targetUserId, title);
        }catch (IllegalArgumentException e){
            // An IllegalArgumentException from the SDK is logged, and the chat does not open.
            LogUtil.logException(e);
        }
    }

    public static void fetchRongToken(final Context context){
        // Asks the server for a fresh token and stores rcloud_token in UserPrefs, overwriting the
        // value connect reads. A reply without that key throws JSONException and leaves the old
        // token in place.
        ApiRequests.createUserRequest("login/flash_rcloud",context)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            UserPrefs.getInstance(context).put("rongcloudToken",jsonObject.getString("rcloud_token"));
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }
                });
    }

    /**
     * Finds the first DefaultExtensionModule registered with RongExtensionManager and, if there is
     * one, swaps it for an ImageExtensionModule. With no list or no such module, nothing changes.
     * ImageExtensionModule itself extends DefaultExtensionModule, so a repeat call finds the
     * previous instance and replaces it with a new one.
     */
    public static void replaceExtensionModules() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new ImageExtensionModule());
            }
        }
    }
}
