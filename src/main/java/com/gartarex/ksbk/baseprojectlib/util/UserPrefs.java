/*
 * A lazily created singleton over the private file user_prefs. The getters give "" or false for a
 * missing key, and put picks the editor method from the value's runtime type.
 */
package com.gartarex.ksbk.baseprojectlib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's values (id, token, isLogin, ...) in one preference file.
 */
public class UserPrefs {
    private static UserPrefs instance;
    private final SharedPreferences prefs;

    private UserPrefs(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized UserPrefs getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (instance == null) {
            instance = new UserPrefs(context);
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, Double included, are stored as their toString text, so put(k, 2.5d)
            // reads back through getString as "2.5"; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public void clear() {
        // Removes every key in the file.
        prefs.edit().clear().apply();
    }
}
