/*
 * Posts a notification built by NotificationFactory from a PushObject through the system
 * NotificationManager, keyed by the object's notification id.
 */
package com.raltevo.android.vhbuildertools.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.raltevo.android.vhbuildertools.notification.NotificationFactory;
import com.elvevo.app.models.app.PushObject;

public class MockPushNotifier {

    public static void showNotification(Context context, PushObject pushObject) {

        try {
            // Blocks the calling thread for one second before posting; an interrupt only prints
            // its trace, and the notification is still posted.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Log.d("pushTest", "MockPushNotification - showNotification ");

        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = NotificationFactory.createNotification(context, pushObject);
        mNotificationManager.notify(pushObject.getNotificationId(), notification);
    }

}
