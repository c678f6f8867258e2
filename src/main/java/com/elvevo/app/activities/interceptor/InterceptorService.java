/*
 * Routes outside entries into the app. As a started service, it decodes and rewrites a deep-link
 * URI, turns it into an SsoObject, and hands it to the main activity's listener. The object is
 * cached if the listener is finishing, or the splash is launched if no listener exists. Static
 * fields record whether the current flow came from a push or a scheme, and they hold the current
 * and cached push and SSO objects. registerMainActivity delivers and clears the cached objects.
 * The nested receivers post incoming push notifications and report them through interface 392.
 */
package com.elvevo.app.activities.interceptor;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.util.RawResourceParser;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface392Request;
import com.elvevo.app.models.response.AppIndexingObject;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.base.services.NetworkingService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InterceptorService extends Service implements RequestManager.KeyedListener {
    /**
     * Used as the notification id and incremented after each posted push, so ids run 0, 1, 2 and
     * earlier notifications aren't replaced; it restarts at 0 with the process.
     */
    private static int notificationCounter = 0;
    /**
     * Set by registerMainActivity and cleared by unregisterMainActivity, onTaskRemoved and the pay
     * redirect; a null value sends links and pushes to the splash screen.
     */
    public static PushListener mainListener;
    private static boolean initiatedByPush = false;
    private static boolean initiatedByScheme = false;
    private static SsoObject ssoObject;
    public static PushObject pushObject;
    /**
     * Hold an object that arrived while the listener was finishing, until the next
     * registerMainActivity delivers it.
     */
    private static volatile SsoObject cachedSsoObject = null;
    private static volatile PushObject cachedPushObject = null;

    public static abstract class PushHandlingReceiver extends BroadcastReceiver {
        /**
         * Clears caches and reinitializes device info, then maps the ordinal back to its enum;
         * only INTERFACE_392 builds and sends a request, and other interfaces are ignored.
         */
        private void sendInterface392Request(int ordinal, BaseRequest baseRequest) {
            com.raltevo.android.vhbuildertools.loginflow.AppInitializer.clearCaches();
            com.raltevo.android.vhbuildertools.loginflow.DeviceInfo.getInstance().initialize();
            NetworkingService.InterfaceNumber interfaceNumber = NetworkingService.InterfaceNumber.values()[ordinal];
            if (interfaceNumber == NetworkingService.InterfaceNumber.INTERFACE_392) {
                // Tagged with this service's simple name, the same string getKey returns.
                GsonRequest gsonRequest = com.raltevo.android.vhbuildertools.api.ServiceRequests.requestInterface392(InterceptorService.class.getSimpleName(), null, (Interface392Request) baseRequest);
                RequestManager.getInstance().performRequest(gsonRequest);
            }
        }

        public void dispatchPushRequest(Context context, NetworkingService.InterfaceNumber interfaceNumber, BaseRequest baseRequest) {
            Log.d("pushTest", "PushHandlingReceiver ");
            sendInterface392Request(interfaceNumber.ordinal(), baseRequest);
        }
    }

    public static class PushBroadcastReceiver extends PushHandlingReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("pushTest", "PushBroadcastReceiver - onReceive ");
            // Does nothing in restricted mode; otherwise a push needs a non-empty message id
            // before it is shown.
            if (!com.raltevo.android.vhbuildertools.config.AppConfig.restrictedMode) {
                PushObject pushObject = (PushObject) intent.getExtras().get("args_key_push_object");
                if (pushObject != null && pushObject.getMessageId() != null && !pushObject.getMessageId().isEmpty()) {
                    pushObject.setNotificationId(getNotificationCounter());
                    ((NotificationManager) context.getSystemService("notification")).notify(pushObject.getNotificationId(), com.raltevo.android.vhbuildertools.notification.NotificationFactory.createNotification(context, pushObject));
                    // The counter advances only after the notification is posted, so the push and
                    // its notification share the id that PushClickReceiver later cancels.
                    setNotificationCounter(getNotificationCounter() + 1);
                    if (pushObject.getMessageId() != null) {
                        try {
                            // Rebuilds the environment when the secure store isn't available, as
                            // in a process started only to receive this broadcast.
                            if (DataSecure.getInstance() == null) {
                                com.raltevo.android.vhbuildertools.loginflow.AppInitializer.clearCaches();
                                com.raltevo.android.vhbuildertools.loginflow.AppInitializer.initializeEnvironment();
                                com.raltevo.android.vhbuildertools.loginflow.DeviceInfo.getInstance().initialize();
                            }
                            // Reports the received push with code 6; a non-numeric message id
                            // throws and is caught below, after the notification is already shown.
                            Interface392Request interface392Request = new Interface392Request(Integer.parseInt(pushObject.getMessageId()), 6);
                            dispatchPushRequest(context, NetworkingService.InterfaceNumber.INTERFACE_392, interface392Request);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    static int getNotificationCounter() {
        return notificationCounter;
    }

    static void setNotificationCounter(int count) {
        notificationCounter = count;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that clients can't bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered under getKey and removed with the same key in onDestroy.
        RequestManager.getInstance().registerListener(this);
    }

    // Turns a web link into the app's own deep link scheme.
    private String rewriteWalletLink(String url) {
        // Replaces every occurrence of the wallet prefix with the app's scheme plus "?", so the
        // rest of the path becomes its query: "<prefix>screen=5" becomes "<scheme>://?screen=5".
        // The prefix is then reported as an app-indexing click.
        String walletHttp = "https://portal.pay.example/paywallet/";
        if (url.indexOf(walletHttp) != -1) {
            String prefix = walletHttp;
            url = url.replace(prefix, "leumicardch://?");
            reportAppIndexingClick(prefix);
        }
        return url;
    }

    /**
     * The web payment prefix is checked first and becomes the payment scheme with "?". Otherwise a
     * 3-D Secure link is rebuilt as screen=4 with the id from query key "G", or from "g" when "G"
     * is absent.
     */
    private String rewritePaymentLink(String url) {
        String oldPaymentLeftSide = "https://portal.pay.example/epay/";
        if (url.indexOf(oldPaymentLeftSide) != -1) {
            url = url.replace(oldPaymentLeftSide, "maxpay://?");
        } else if (url.contains("https://secure.pay.example/threeds")) {
            Uri uri = Uri.parse(url);
            String value = "g";
            String paramKey = (uri.getQueryParameter("G") == null ? value : "G");
            String id = uri.getQueryParameter(paramKey);
            url = "maxpay://?screen=4&token=" + id;
        }
        return url;
    }

    public static void clearInitiator() {
        Log.d("pushTest", "clearInitiator");
        initiatedByPush = false;
        initiatedByScheme = false;
    }

    /** Forgets how the current flow was started (push or scheme), like clearInitiator. */
    public static void reset() {
        clearInitiator();
    }

    /** True while a flow started from outside (push or scheme) is being handled. */
    public static boolean isRunning() {
        return isInitiatedExternally();
    }

    public static PushObject getPushObject() {
        return pushObject;
    }

    public static SsoObject getSsoObject() {
        return ssoObject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cachedSsoObject = null;
        cachedPushObject = null;
        // The cached objects are dropped here too, so anything still waiting for a listener is
        // lost when the service stops.
        RequestManager.getInstance().unregisterListener(getKey());
    }

    public static void handlePushClicked(PushObject push) {
        Log.d("pushTest", "handlePushClicked");
        // Reads strings through the registered activity, so one must be registered before this
        // runs; InterceptorActivity registers itself first for this reason.
        EventTracker.getInstance().logEvent(App.getRegisteredActivity().getString(R.string.analytics_category_source), App.getRegisteredActivity().getString(R.string.analytics_action_push), "");
        initiatedByPush = true;
        pushObject = push;
        // At the home-page notification user level, the listener gets the push directly without
        // restarting MainActivity.
        if (mainListener != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.homePageNotif)) {
            mainListener.onPushObject(push);
        } else if (mainListener != null) {
            if (!mainListener.isListenerFinishing()) {
                Log.d("InterceptorService", "handlePush: listener is alive");
                Intent intent = new Intent(App.getAppContext(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, clearing what
                // is above it, instead of creating a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                App.getRegisteredActivity().startActivity(intent);
                mainListener.onPushObject(push);
                return;
            }
            Log.d("InterceptorService", "handlePush: listener is finishing. cache pushObject");
            cachedPushObject = push;
        } else {
            // With no listener, the push stays in pushObject with initiatedByPush set for code
            // that runs after the splash.
            launchSplash();
        }
    }

    public static boolean isInitiatedByPush() {
        return initiatedByPush;
    }

    public static boolean isInitiatedByScheme() {
        return initiatedByScheme;
    }

    public static boolean isInitiatedExternally() {
        // Logs the combined value on every call.
        Log.d("pushTest", "isInitiatedExternally : " + (initiatedByPush || initiatedByScheme));
        return initiatedByPush || initiatedByScheme;
    }

    public static void launchSplash() {
        Log.d("pushTest", "launchSplash");
        // The registered activity is both the context and the starter, so it must be non-null.
        Intent intent = new Intent(App.getRegisteredActivity(), SplashActivity1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getRegisteredActivity().startActivity(intent);
    }

    @Override
    public void onError(com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen screen, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId, VolleyError serviceError, Object obj) {
    }

    @Override
    public void onConnectivityError(com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen screen, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId, Object obj) {
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Dropping the listener when the task is swiped away sends later links and pushes to the
        // splash screen.
        mainListener = null;
    }

    /**
     * Delivers at most one cached object, with the SSO object taking priority, then clears both
     * caches even if only one was delivered.
     */
    public static void registerMainActivity(PushListener pushListener) {
        mainListener = pushListener;
        if (cachedSsoObject != null) {
            Log.d("InterceptorService", "registerMainActivity: notifying of cached SsoObject");
            mainListener.onSsoObject(cachedSsoObject);
        } else if (cachedPushObject != null) {
            Log.d("InterceptorService", "registerMainActivity: notifying of cached PushObject");
            mainListener.onPushObject(cachedPushObject);
        }
        cachedSsoObject = null;
        cachedPushObject = null;
    }

    private void reportAppIndexingClick(String url) {
        // Parses the raw indexing resource on each call and logs the first item whose lowercased
        // URL contains the given text; only the item URL is lowercased, not the argument.
        for (AppIndexingObject.DLIndexItems next : RawResourceParser.parse(R.raw.appindexing, AppIndexingObject.class).getData().getItems()) {
            if (next.getUrl().toLowerCase().contains(url)) {
                String category = App.getAppContext().getString(R.string.analytics_appindexing_category);
                EventTracker.getInstance().logEvent(category, next.getCategory(), next.getSearch());
                return;
            }
        }
    }

    public static void setInitiatedByPush(boolean initiated) {
        initiatedByPush = initiated;
    }

    public static void setInitiatedByScheme(boolean initiated) {
        initiatedByScheme = initiated;
    }

    /**
     * Setting the object also marks the flow as push-initiated.
     */
    public static void setPushObject(PushObject push) {
        Log.d("pushTest", "setPushObject");
        initiatedByPush = true;
        pushObject = push;
    }

    /**
     * Setting the object also marks the flow as scheme-initiated.
     */
    public static void setSsoObject(SsoObject sso) {
        Log.d("pushTest", "setSchemeObject");
        initiatedByScheme = true;
        ssoObject = sso;
    }

    public static void unregisterMainActivity() {
        Log.d("InterceptorService", "unRegisterMainActivity: ");
        mainListener = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.d("pushTest", "onStartCommand");
        // A null intent or one without data is ignored; every path in this method returns 1.
        if (intent == null || intent.getData() == null) {
            return 1;
        }
        Log.d("pushTest", "onStartCommand 1 ");
        // Links on this host only bring up the splash when no main listener exists; they are not
        // parsed.
        if (intent.getData().getHost() != null && !intent.getData().getHost().isEmpty() && intent.getData().getHost().equals("sampleapp.links.example")) {
            Log.d("pushTest", "host == sampleapp.links.example");
            if (mainListener == null) {
                launchSplash();
            }
            return 1;
        }
        if (DataSecure.getInstance() == null) {
            Log.d("pushTest", "onStartCommand 2 ");
            com.raltevo.android.vhbuildertools.loginflow.AppInitializer.initializeEnvironment();
        }
        String decodedUrl = "";
        try {
            // Payment and token links keep their raw form, because URLDecoder turns "+" into a
            // space. Other links, except navigate-wise ones, are lowercased before decoding. If
            // decoding fails, decodedUrl stays "".
            if (intent.getData().toString().contains("/navigate-wise")) {
                decodedUrl = URLDecoder.decode(intent.getData().toString(), "UTF-8");
            } else if (intent.getData().toString().contains("screen=313") || intent.getData().toString().contains("action=311") || intent.getData().toString().contains("screen=100") || intent.getData().toString().contains("token") || intent.getData().toString().contains("screen=4") || intent.getData().toString().contains("/threeds")) {
                decodedUrl = intent.getData().toString();
            } else {
                decodedUrl = URLDecoder.decode(intent.getData().toString().toLowerCase(), "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        // The wallet rewrite runs before the payment rewrite.
        String rewrittenUrl = rewritePaymentLink(rewriteWalletLink(decodedUrl));
        // Replaces "pay-test" with "pay", turning the test web host into its non-test form.
        if (rewrittenUrl.contains("web.pay-test.example")) {
            rewrittenUrl = rewrittenUrl.replace("pay-test", "pay");
        }
        SsoObject parsed = com.raltevo.android.vhbuildertools.b6.a.b(rewrittenUrl, this);
        ssoObject = parsed;
        // The scheme flag is set even when parsing returns null.
        initiatedByScheme = true;
        // A pay-redirect title notifies the listener, drops it, and restarts through the splash
        // screen.
        if (parsed != null && parsed.getSchemetitle() != null && (ssoObject.getSchemetitle().equals("MaxPay") || ssoObject.getSchemetitle().equals("maxpay"))) {
            if (mainListener != null) {
                mainListener.onPayRedirect();
                mainListener = null;
            }
            launchSplash();
            return 1;
        } else if (mainListener != null) {
            Log.d("pushTest", "onStartCommand 3 ");
            if (!mainListener.isListenerFinishing()) {
                Log.d("InterceptorService", "handleSso: listener is alive");
                mainListener.onSsoObject(ssoObject);
                return 1;
            }
            Log.d("InterceptorService", "handleSSo: listener is finishing. cache ssoObject");
            cachedSsoObject = ssoObject;
            return 1;
        } else {
            Log.d("pushTest", "onStartCommand 4 ");
            launchSplash();
            return 1;
        }
    }

    @Override
    public <T> void onResponse(com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen screen, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId, T response, Object obj) {
    }

    @Override
    public String getKey() {
        return InterceptorService.class.getSimpleName();
    }

    /**
     * Implemented by the main screen and passed to registerMainActivity; isListenerFinishing
     * decides whether an object is delivered now or cached.
     */
    public interface PushListener {
        boolean isListenerFinishing();

        void onPayRedirect();

        void onPushObject(PushObject pushObject);

        void onSsoObject(SsoObject ssoObject);
    }
}
