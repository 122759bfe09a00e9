/*
 * Receiver bound to one activity that turns a chat payload into a long Snackbar on that activity's
 * content view. The Snackbar's action opens a private chat with the sender. It accepts either a
 * PushNotificationMessage or a Message under the same extra key.
 */
package com.example.ksbk.mybaseproject.RongCloud;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.gartarex.taotao.R;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushNotificationMessage;

public class RongMessageReceiver extends BroadcastReceiver {
    /**
     * The activity the snackbar appears on and the chat is started from, held for this receiver's
     * lifetime.
     */
    Activity mActivity;
     public RongMessageReceiver(Activity activity){
         mActivity =activity;
     }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The key "rongclound" matches what RongReceiver (a PushNotificationMessage) and
        // RongCloudHelper (a Message) put in. Content other than text or image gives an empty snackbar.
        Parcelable extra = intent.getParcelableExtra("rongclound");
        String contentstr = "";
        final String targetId;
        // Any extra that is not a PushNotificationMessage must be a Message, since it is cast
        // directly.
        if (extra instanceof PushNotificationMessage) {
            targetId = ((PushNotificationMessage) extra).getTargetId();
            contentstr = ((PushNotificationMessage) extra).getPushContent();
        } else {
            Message message = (Message) extra;
            targetId = message.getTargetId();
            if (message.getContent() instanceof TextMessage) {
                contentstr = ((TextMessage) message.getContent()).getContent();
            }else if(message.getContent() instanceof ImageMessage){
                contentstr =mActivity.getString(R.string.chat_pic);
            }
        }
        Snackbar.make(mActivity.findViewById(android.R.id.content),contentstr,Snackbar.LENGTH_LONG)
                .setAction(R.string.skip_switch, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through startPrivateChat, so a logged-out user is sent to login
                        // instead; the title is left empty.
                        RongCloudHelper.startPrivateChat(mActivity,targetId,"");
                    }
                }).show();
    }
}
