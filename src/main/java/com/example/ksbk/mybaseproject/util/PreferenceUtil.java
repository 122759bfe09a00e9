/*
 * Reads and writes string values in the private SharedPreferences file named config; getConfig
 * returns null for a missing key.
 */
package com.example.ksbk.mybaseproject.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    public static String getConfig(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    public static void setConfig(Context context, String key, String config) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Both edits commit synchronously on the calling thread, one after the other.
        editor.remove(key).commit();
        editor.putString(key, config).commit();
    }
}
