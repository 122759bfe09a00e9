/*
 * Reads the display metrics from the application context held in MyApplication.context.
 */
package com.example.ksbk.mybaseproject.util;

import android.util.DisplayMetrics;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;

public class ScreenUtil {
    //获取屏幕宽度
    public static int getScreenWidth() {
        return getScreenSize()[0];
    }

    //获取屏幕尺寸
    //0为宽度,1为高度
    private static int[] getScreenSize() {

        DisplayMetrics dm = MyApplication.context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int dpToPx(float dpValue) {
        final float scale = MyApplication.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 3 dp
        // at density 1.5 is 4.5, which gives 5 instead of 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
