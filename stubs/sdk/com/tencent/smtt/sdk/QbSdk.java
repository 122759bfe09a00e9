// Stand-in for Tencent X5's QbSdk: there is no X5 core, so pages use the system web view.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Both callbacks run before this returns, while X5 reports later.
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
