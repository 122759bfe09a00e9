// Stand-in for Alipay's PayTask: billing always answers unpaid (user cancelled); only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by a test only: the answer payV2 gives instead of the unpaid one. */
    public static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo and returns at once; Alipay's payV2 blocks during payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (testAnswer != null)
            return testAnswer;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
