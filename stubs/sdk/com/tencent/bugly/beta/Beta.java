// Stand-in for Tencent Bugly's Beta (upgrade-check settings).
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoCheckUpgrade = true;
}
