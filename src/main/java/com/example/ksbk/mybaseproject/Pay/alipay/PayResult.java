/*
 * Copies resultStatus and memo out of the raw result map once; a key that is missing from a
 * standard map leaves its field null.
 */
package com.example.ksbk.mybaseproject.Pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果
 */

public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
