/*
 * Every log call goes through print, which checks one global priority threshold. formatJson
 * pretty-prints JSON text, and the toast helpers show short toasts.
 */
package com.gartarex.ksbk.baseprojectlib.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logcat output and toasts.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * 0 silences the log; otherwise messages of this android.util.Log priority and above print.
     */
    private static int logLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    private static void print(int priority, String tag, String msg) {
        // With the default VERBOSE everything prints; setLogLevel(Log.ERROR) keeps only error and
        // logException, since DEBUG is lower.
        if (logLevel != 0 && priority >= logLevel) {
            // String.valueOf prints a null message as null.
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void logException(Throwable e) {
        print(Log.ERROR, TAG, Log.getStackTraceString(e));
    }

    public static String formatJson(String json) {
        try {
            // Indents by two spaces: text starting with [ parses as an array and anything else as
            // an object, and text that fails to parse comes back unchanged. A null json throws at
            // trim.
            return json.trim().startsWith("[") ? new JSONArray(json).toString(2) : new JSONObject(json).toString(2);
        } catch (JSONException e) {
            return json;
        }
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
