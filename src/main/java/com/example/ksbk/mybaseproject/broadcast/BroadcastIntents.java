/*
 * Builds the login and pay broadcast intents and reads a pay result back out of an intent.
 */
package com.example.ksbk.mybaseproject.broadcast;

import android.content.Intent;
import android.os.Bundle;

import com.example.ksbk.mybaseproject.Bean.PayBroadcastResult;

public class BroadcastIntents {

    public static Intent createLoginIntent(String act, Bundle bundle) {
        Intent intent = new Intent("logining_broadcast");
        intent.putExtra("key_act", act);
        // Login stores a Bundle under "key_info" while pay stores a String there, so a reader must
        // know which action it received.
        intent.putExtra("key_info", bundle);
        return intent;
    }

    public static Intent createPayIntent(boolean result, String info) {
        Intent intent = new Intent("pay_broadcast");
        intent.putExtra("key_result", result);
        intent.putExtra("key_info", info);
        return intent;
    }

    public static PayBroadcastResult parsePayResult(Intent intent) {
        // Reads the extras without checking the action; the type is always NORMAL, a missing
        // result reads as false and a missing info as null.
        PayBroadcastResult info = new PayBroadcastResult();
        info.setType(PayBroadcastResult.PayType.NORMAL);
        info.setResult(intent.getBooleanExtra("key_result", false));
        info.setInfo(intent.getStringExtra("key_info"));
        return info;
    }
}
