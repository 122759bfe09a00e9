// Stand-in for RongCloud IMLib's MessageContent (the body of a chat message).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
