/*
 * Sends user-account requests and reports their outcomes. A caller builds one instance per
 * context, optionally sets a listener, then calls one request method. The nickname, head image and
 * feedback updates share one response callback, which turns success or fault into
 * onFinishResult(true or false, null) on that listener. checkUpdate works on its own: it reads the
 * newest-version reply and either offers a download dialog or toasts that the current version is
 * up to date.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.content.Context;
import android.content.DialogInterface;

import com.example.ksbk.mybaseproject.UI.TipDialog;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.ApiRequests.ResponseCallback;
import com.example.ksbk.mybaseproject.util.ApkUpdater;
import com.gartarex.ksbk.baseprojectlib.b.OnFinishResultListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UserService {
    Context context;
    OnFinishResultListener listener;

    public UserService(Context context){
        this.context=context;
    }

    /**
     * Returns this so the listener can be set and a request sent in one chain, as FeedBackActivity
     * does.
     */
    public UserService setListener(OnFinishResultListener listener){
        this.listener=listener;
        return this;
    }

    public void checkUpdate(){
        ApiRequests.createUserRequest("Version/newestVersion",context)
                .postJson(new ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        LogUtil.log("main","版本号数据="+response);
                        try {
                            JSONObject object=new JSONObject(response);
                            // optInt returns 0 when version is missing or not a number, so such a
                            // reply takes the up-to-date branch.
                            if(object.optInt("version") > 14){
                                String update=object.optString("memo");
                                final String downloadUrl=object.optString("downloadurl");
                                // The positive button is labelled cancel and does nothing, while
                                // the negative button labelled sure starts the download.
                                new TipDialog.Builder(context)
                                        .setTitle(R.string.version_update)
                                        .setMessage(update)
                                        .setPositiveButton(context.getString(R.string.cancel),null)
                                        .setNegativeButton(context.getString(R.string.sure), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // downloadUrl is final so the click listener can
                                                // capture it; if the key is missing, optString gives
                                                // an empty string.
                                                new ApkUpdater(context).download(downloadUrl);
                                            }
                                        })
                                        .create().show();
                            }else{
                                LogUtil.toast(context,R.string.present_version_newer);
                            }
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }
                });
    }

    /**
     * Both profile edits use the same endpoint with a single field each, so every request carries
     * only the field being changed.
     */
    public void updateNickname(String nickname){
        ApiRequests.createUserRequest("user/edit_user",context)
                .addParam("nickname",nickname)
                .postJson(responseCallback);
    }

    public void updateHeadImage(String url){
        ApiRequests.createUserRequest("user/edit_user",context)
                .addParam("headimgurl",url)
                .postJson(responseCallback);
    }

    /**
     * This callback is created with the instance and reads listener only when a reply arrives, so
     * a listener set after sending is still seen. With no listener set, results are dropped here.
     */
    ResponseCallback responseCallback=new ResponseCallback() {
        @Override
        public void onResultSuccess(String response) {
            if(listener!=null)
                listener.onFinishResult(true,null);
        }

        @Override
        public void onResultFault(String code, String msg) {
            super.onResultFault(code, msg);
            if(listener!=null)
                listener.onFinishResult(false,null);
        }
    };

    /**
     * Feedback goes through the same shared callback as the profile edits, so FeedBackActivity
     * hears the result through its listener.
     */
    public void submitFeedback(String content){
        ApiRequests.createUserRequest("Feedback/feedbackAdd",context)
                .addParam("content",content)
                .postJson(responseCallback);
    }
}
