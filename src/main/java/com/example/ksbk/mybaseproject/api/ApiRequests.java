/*
 * Builds the RequestParams used for every server call and interprets the server's JSON envelope.
 * createActRequest is the base: it points at the server root, adds the act, version and
 * accept-language headers, and attaches a handler that shows and hides a progress dialog. The user
 * variants add the stored user id and token on top of that base. ResponseCallback unwraps replies
 * carrying errCode, content and errStr and routes them to success, fault or the login screen.
 */
package com.example.ksbk.mybaseproject.api;

import android.content.Context;
import android.content.Intent;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.gartarex.ksbk.baseprojectlib.c.HttpManager;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.ksbk.baseprojectlib.util.AppManager;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.ProgressHelper;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.squareup.okhttp.Request;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequests {
    /**
     * Set on the first createActRequest call and never refreshed, so a later change of device
     * language does not reach the accept-language header.
     */
    public static Locale locale=null;

    /**
     * 创建一个一般请求
     * @param act
     * @return
     */
    public static RequestParams createRequest(String act) {
        // Shortcut for createActRequest without a progress dialog.
        return createActRequest(act,false);
    }

    /**
     * 创建一般用户权限请求
     * @param act
     * @param context
     * @return
     */
    public static RequestParams createUserRequest(String act, Context context) {
        return createAuthRequest(act, context, false);
    }
    /**
     * Reads the id and token from UserPrefs each time a request is built, so a request built
     * before login carries whatever those keys held at that moment.
     */
    public static RequestParams createAuthRequest(String act, Context context,boolean showProgress) {
        RequestParams request = createActRequest(act,showProgress);
        request.addStringParam("user_id", UserPrefs.getInstance(context).getString("id"));
        request.addStringParam("token", UserPrefs.getInstance(context).getString("token"));
        return request;
    }
    /**
     * 创建上传文件请求
     * @param context
     * @return
     */
    public static RequestParams createUploadRequest( Context context,boolean showProgress) {
        return HttpManager.getInstance().newParams().setUrl("http://shop.example/Home/Mobile/thumb_upload");
    }
    public static  RequestParams createActRequest(final String act, final boolean showProgress) {
        // Read lazily, so MyApplication.context must already be set when the first request is
        // built.
        if (locale==null) locale = MyApplication.context.getResources().getConfiguration().locale;
        RequestParams request = HttpManager.getInstance().newParams().setUrl("http://shop.example");
        request.addHeader("act", act);
        request.addHeader("version", "101");
        request.addHeader("accept-language", locale.getLanguage());
        request.setEncrypted(false);
        // provide shows the dialog and returns no extra object; handle logs the raw result under
        // the act name and dismisses the dialog, so the two only balance when both run for the
        // same request.
        request.setProvider(new RequestParams.ResultHandler() {
            @Override
            public Object provide() {
                if (showProgress) ProgressHelper.show("", false);
                return null;
            }

            @Override
            public void handle(Object extra, RequestParams requestParams,boolean success, String result) {
                LogUtil.log("finish :"+act, result);
                if (showProgress) ProgressHelper.dismiss();
            }
        });
        return request;
    }
    public abstract static class ResponseCallback extends HttpManager.ResponseCallback {

        /**
         * Receives only the content field, as a string, and only when errCode is 0.
         */
        public abstract void onResultSuccess(String result);

        @Override
        public void onFailure(Request call, Exception e) {
            onRaw(e.getMessage());
            onResultFault("400", "网络连接失败，请检查您的网络");
        }

        /**
         * The default only logs; subclasses override it to show the error.
         */
        public void onResultFault(String errCode, String errStr) {
            LogUtil.error("onResultFault:" + errCode + "   " + errStr);
        }

        /**
         * Called after onResultSuccess with errStr, or with an empty string when that field is
         * absent.
         */
        public void onErrStr(String errStr) {
        }

        public void onRaw(String result) {

        }

        /**
         * Example: {"errCode":0,"content":"x"} calls onRaw, then onResultSuccess("x"), then
         * onErrStr(""). A missing errCode or content throws JSONException and becomes fault "500".
         * A null result reaches onRaw only.
         */
        @Override
        public void onSuccess(String result) {
            try {
                onRaw(result);
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    int errCode = jsonObject.getInt("errCode");
                    if (errCode == 0) {
                        LogUtil.log(LogUtil.formatJson(result));
                        onResultSuccess(jsonObject.getString("content"));
                        onErrStr(jsonObject.optString("errStr", ""));
                    }  else if (errCode == 100||errCode==105) {
                        // Not logged in: clear the login flag and open the login screen
                        LogUtil.error(errCode+"  未登录");
                        // This branch calls neither onResultSuccess nor onResultFault; subclasses
                        // see only onRaw.
                        UserPrefs.getInstance(MyApplication.context).put("isLogin", false);
                        AppManager.getInstance().getCurrentActivity().startActivity(new Intent("kkk_activity_login"));
                    }else {
                        // getString throws when errStr is absent, so such a reply ends in the
                        // "500" branch instead.
                        String errStr = jsonObject.getString("errStr");
                        onResultFault(String.valueOf(errCode), errStr);
                    }
                }
            } catch (JSONException e) {
                onResultFault("500", "服务器繁忙");
                LogUtil.logException(e);
                return;
            }

        }
    }
}
