/*
 * Returns the app-private SharedPreferences file "private_setting" for the given context.
 */
package com.example.ksbk.mybaseproject.broadcast;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("private_setting", Context.MODE_PRIVATE);
    }

}
