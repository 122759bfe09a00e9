// Stand-in for RongCloud's ImageMessage (a picture chat message).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two URIs go into the parcel here, unlike RongCloud's ImageMessage, which also
        // carries its remote URI and extra.
        dest.writeParcelable(thumUri, flags);
        dest.writeParcelable(localUri, flags);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return obtain((Uri) source.readParcelable(Uri.class.getClassLoader()),
                    (Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
