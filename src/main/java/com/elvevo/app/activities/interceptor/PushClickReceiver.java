/*
 * Receiver for taps on push notifications. It reports the tap through interface 392, cancels the
 * notification, copies the intent's action onto the push and routes it like
 * InterceptorService.handlePushClicked. Unlike that method, it reads strings and launches the
 * splash through the application context, and it has no finishing check or cache, so a finishing
 * listener still receives the push.
 */
package com.elvevo.app.activities.interceptor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.raltevo.android.vhbuildertools.loginflow.DeviceInfo;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.requests.Interface392Request;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.base.services.NetworkingService;

public class PushClickReceiver extends InterceptorService.PushHandlingReceiver {

    /**
     * Starts from App's context with NEW_TASK, which Android requires when the starting context is
     * not an activity.
     */
    public static void launchSplash() {
        Log.d("pushTest", "launchSplash");
        Intent intent = new Intent(App.getAppContext(), SplashActivity1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    /**
     * Sets the same push flag and object as InterceptorService, but the MainActivity start still
     * goes through the registered activity, which must be non-null here.
     */
    public void handlePushClicked(PushObject pushObject) {
        Log.d("pushTest", "handlePushClicked2");
        EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_source), App.getAppContext().getString(R.string.analytics_action_push), "");
        InterceptorService.setInitiatedByPush(true);
        InterceptorService.pushObject = pushObject;
        if (InterceptorService.mainListener != null && AppSession.getInstance().getUserLevel().equals(ProfileEventType.homePageNotif)) {
            InterceptorService.mainListener.onPushObject(pushObject);
        } else if (InterceptorService.mainListener != null) {
            Intent intent = new Intent(App.getAppContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            App.getRegisteredActivity().startActivity(intent);
            InterceptorService.mainListener.onPushObject(pushObject);
        } else {
            launchSplash();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("pushTest", "PushClickReceiver - onReceive");
        // The push is dereferenced below without a null check, so the intent must carry it.
        PushObject pushObject = (PushObject) intent.getParcelableExtra("args_key_push_object");
        // Unlike PushBroadcastReceiver, this path does not call initializeEnvironment when the
        // secure store is missing.
        if (DataSecure.getInstance() == null) {
            com.raltevo.android.vhbuildertools.loginflow.AppInitializer.clearCaches();
            DeviceInfo.getInstance().initialize();
        }
        if (pushObject.getMessageId() != null && !pushObject.getMessageId().matches("")) {
            // The tap is reported with code 2, where a received push uses code 6.
            Interface392Request interface392Request = new Interface392Request(Integer.parseInt(pushObject.getMessageId()), 2);
            dispatchPushRequest(context, NetworkingService.InterfaceNumber.INTERFACE_392, interface392Request);
        }
        ((NotificationManager) App.getAppContext().getSystemService("notification")).cancel(pushObject.getNotificationId());
        // The action is set before routing, so listeners see which action the tap carried.
        pushObject.setAction(intent.getAction());
        handlePushClicked(pushObject);
    }
}
