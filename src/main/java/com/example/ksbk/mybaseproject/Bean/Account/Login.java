/*
 * Holds the result of a login call and persists it for the session. Gson fills it, with
 * @SerializedName mapping the server's keys such as "headimgurl" and "rcloud_token" onto
 * camel-case fields; the other fields take their key names as they stand. Calling save stores the
 * account values in UserPrefs and then starts the chat connection.
 */
package com.example.ksbk.mybaseproject.Bean.Account;

import android.content.Context;

import com.example.ksbk.mybaseproject.RongCloud.RongCloudHelper;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.google.gson.annotations.SerializedName;

public class Login {
    /**
     * Declared without annotations, so each of these reads the JSON key spelled exactly like the
     * field name.
     */
    String token, openid, user_id;
    /**
     * Starts as "" so it is empty rather than null when the response has no such key, because Gson
     * builds the object through the implicit no-argument constructor.
     */
    String has_username = "";

    public String getHas_username() {
        return has_username;
    }

    @SerializedName("headimgurl")
    String headImage;
    @SerializedName("nickname")
    String nickName;
    @SerializedName("rcloud_token")
    String rongCloudToken;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Writes six preference entries one by one under fixed keys; openid and has_username are not
     * stored. "isLogin" is set to true without checking that token or user_id are non-null.
     */
    public void save(Context context) {
        UserPrefs.getInstance(context).put("id", user_id);
        UserPrefs.getInstance(context).put("token", token);
        UserPrefs.getInstance(context).put("isLogin", true);
        UserPrefs.getInstance(context).put("rongcloudToken", rongCloudToken);
        UserPrefs.getInstance(context).put("nickName", nickName);
        UserPrefs.getInstance(context).put("headImage", headImage);

        // Comes after every put, so the chat token and the other values are already stored when
        // the connect call runs.
        RongCloudHelper.connect(context);
    }

    public void setHas_username(String has_username) {
        this.has_username = has_username;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
