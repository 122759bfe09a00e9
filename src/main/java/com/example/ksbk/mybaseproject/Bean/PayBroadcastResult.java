/*
 * A mutable holder with a setter for each field, so a result can be filled in field by field.
 * PayType has the single value NORMAL, and type stays null until setType is called.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * What a "pay_broadcast" intent carries: whether the payment went through, and the SDK's message.
 */
public class PayBroadcastResult {
    public enum PayType {
        NORMAL
    }

    PayType type;
    boolean result;
    String info;

    public PayType getType() {
        return type;
    }

    public void setType(PayType type) {
        this.type = type;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
