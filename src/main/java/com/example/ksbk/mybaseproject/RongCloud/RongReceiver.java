package com.example.ksbk.mybaseproject.RongCloud;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.example.ksbk.mybaseproject.BaseActivity.GuideActivity;
import com.gartarex.ksbk.baseprojectlib.util.AppManager;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import io.rong.imkit.RongContext;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongReceiver extends PushMessageReceiver {


    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {

        LogUtil.log("onNotificationMessageArrived");
        PendingIntent pendingIntent;

        // Returning here also skips the in-app broadcast below.
        if(AppManager.getInstance().getCurrentActivity()!=null && AppManager.getInstance().getCurrentActivity() instanceof RongChatActivity)
            return false;
        // While an activity is on screen, the alert uses lights only.
        int notifyFlag= Notification.DEFAULT_LIGHTS;
        //没有当前页面时同时启用声音、振动和灯光
        if (AppManager.getInstance().getCurrentActivity()==null)
            notifyFlag=Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;

         if (RongContext.getInstance()==null) {
            Intent mainIntent = new Intent(context, GuideActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
             // The request code is the target id parsed as an int, so the target id must be
             // numeric. E.g. target "1024" gives request code 1024, which keeps PendingIntents for
             // different senders apart.
             pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(message.getTargetId()), mainIntent, PendingIntent.FLAG_ONE_SHOT);
        } else {
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(RongPushClient.ConversationType.PRIVATE.getName().toLowerCase())
                    .appendQueryParameter("targetId", message.getTargetId()).appendQueryParameter("title", message.getTargetUserName()).build();
            Intent intent = new Intent(context, GuideActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
             // Fixed request code 2 with FLAG_ONE_SHOT. The array puts GuideActivity at the bottom
             // and opens the conversation on top of it.
             pendingIntent = PendingIntent.getActivities(context, 2,
                    new Intent[] { intent, new Intent(Intent.ACTION_VIEW, uri) }, PendingIntent.FLAG_ONE_SHOT);
        }
        Intent rcMessageIntent = new Intent("chat_notify");
        rcMessageIntent.putExtra("rongclound",message);
        rcMessageIntent.setPackage(context.getPackageName());
        // Ordered, unlike RongCloudHelper's plain broadcast, so receivers get it one at a time by
        // priority.
        context.sendOrderedBroadcast(rcMessageIntent, null);

        Notification systemTrayNotification = new NotificationCompat.Builder(context)
                .setContentTitle(message.getPushTitle())
                .setContentText(message.getPushContent())
                .setDefaults(notifyFlag)
                .setSmallIcon(R.mipmap.ic_launcher)//设置通知图标
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification id 0 is reused, so each new message replaces the previous tray entry
        // instead of stacking.
        notificationManager.notify(0, systemTrayNotification);

        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        return false;
    }
}
