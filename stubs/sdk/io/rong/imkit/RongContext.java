// Stand-in for RongCloud IMKit's RongContext: present once RongIM.init has run.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext sContext;

    RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        if (sContext == null)
            sContext = new RongContext(context);
    }

    public static RongContext getInstance() {
        return sContext;
    }
}
