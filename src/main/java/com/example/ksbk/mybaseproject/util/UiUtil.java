/*
 * Small UI helpers: the screen width from the WindowManager's default display, avatar loading
 * through Glide with a placeholder image, and a login check that opens the login screen.
 */
package com.example.ksbk.mybaseproject.util;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.AccountOperate.LoginActivity;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

public class UiUtil {
    public static int getDisplayWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    public static void loadAvatar(Context context, String avatarUrl, ImageView ivAvatar) {
        Glide.with(context)
                .load(UrlHelper.getImageUrl(avatarUrl))
                .placeholder(R.drawable.avatar)
                .into(ivAvatar);
    }

    public static boolean checkLogin(Context context) {
        // Reads the isLogin flag from UserPrefs. When it is false, LoginActivity is started and
        // false is returned.
        if (UserPrefs.getInstance(context).getBoolean("isLogin")) {
            return true;
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }
}
