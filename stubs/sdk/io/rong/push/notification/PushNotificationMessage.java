// Stand-in for RongCloud push's PushNotificationMessage (one push: sender, title, text).
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the target id, target user name, push title and push content are kept here. RongCloud's
 * class also carries fields such as the conversation type and sender id, which this stub neither
 * stores nor writes to the parcel.
 */
public class PushNotificationMessage implements Parcelable {
    private String targetId;
    private String targetUserName;
    private String pushTitle;
    private String pushContent;

    public PushNotificationMessage() {
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(targetUserName);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            PushNotificationMessage message = new PushNotificationMessage();
            message.targetId = source.readString();
            message.targetUserName = source.readString();
            message.pushTitle = source.readString();
            message.pushContent = source.readString();
            return message;
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
