// Stand-in for Tencent Bugly's Bugly: there is no crash-report service to join, so init keeps nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
