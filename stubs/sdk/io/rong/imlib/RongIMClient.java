// Stand-in for RongCloud IMLib's RongIMClient (connect callback, receive listener, error codes).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        /**
         * Only two of IMLib's many error codes.
         */
        RC_NET_UNAVAILABLE, RC_CONN_USER_OR_PASSWD_ERROR
    }
}
