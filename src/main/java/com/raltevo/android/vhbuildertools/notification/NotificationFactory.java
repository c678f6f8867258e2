/*
 * Turns a push payload into a system notification whose tap sends a broadcast carrying that same
 * payload, and registers the one channel these notifications are posted on. The builder names
 * CHANNEL_ID, so on Android 8 and later the channel must exist before the notification is posted.
 */
package com.raltevo.android.vhbuildertools.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.models.app.PushObject;

/**
 * Builds the notifications for incoming pushes. A tap broadcasts the push back to
 * PushClickReceiver ("broadcast_action_click_push_main_new" with "args_key_push_object"), which
 * reports 392 and routes the action. App.onCreate creates the channel once.
 */
public final class NotificationFactory {

    public static final String CHANNEL_ID = "push_channel";

    private NotificationFactory() {
    }

    public static void createChannels(Context context) {
        // Notification channels exist only from API 26. On older releases the builder ignores the
        // channel id, so nothing needs to be registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    public static Notification createNotification(Context context, PushObject pushObject) {
        Intent clickIntent = new Intent(context, PushClickReceiver.class);
        clickIntent.setAction("broadcast_action_click_push_main_new");
        clickIntent.putExtra("args_key_push_object", pushObject);
        // The notification id doubles as the request code, so pushes with different ids get
        // separate pending intents. Two pushes with the same id share one, and FLAG_UPDATE_CURRENT
        // swaps in the newer push's extras. FLAG_IMMUTABLE stops the receiving side from altering
        // the intent.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, pushObject.getNotificationId(),
                clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(pushObject.getTitle())
                .setContentText(pushObject.getText())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
    }
}
