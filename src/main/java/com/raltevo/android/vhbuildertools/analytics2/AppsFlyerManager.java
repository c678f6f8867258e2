/*
 * Connects the app to the AppsFlyer SDK. start configures and launches the SDK and registers a
 * deep-link callback, and logEvent2 forwards named events. A found deep link whose "host" value
 * matches the expected host goes from onDeepLinkResult to launchInterceptor. launchInterceptor
 * turns it into an app URI through buildDeepLinkUri and opens InterceptorActivity with it. The
 * single instance is created eagerly and keeps no state.
 */
package com.raltevo.android.vhbuildertools.analytics2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorActivity;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerManager {

    /**
     * Created at class load, so getInstance never returns null and its synchronized body only
     * reads this field.
     */
    private static AppsFlyerManager instance = new AppsFlyerManager();

    private AppsFlyerManager() {

    }

    public static synchronized AppsFlyerManager getInstance() {

        return instance;
    }

    private Uri buildDeepLinkUri(DeepLink deepLink) {
        String screenId = deepLink.getDeepLinkValue();

        if (screenId == null || screenId.isEmpty()) {
            return null;
        }

        String deepLinkUri = "examplepay://?screen=" + screenId;
        Uri uri = Uri.parse(deepLinkUri);
        String jsonForExtraData = null;

        if (screenId.equals("67")) {
            String dtscatnum = deepLink.getStringValue("dtscatnum");

            if (dtscatnum == null || dtscatnum.isEmpty()) {
                return null;
            }

            jsonForExtraData = "{dtscatnum:\"" + dtscatnum + "\"}";
        }

        if (jsonForExtraData != null) {
            return uri.buildUpon().appendQueryParameter("ExtraData", jsonForExtraData).build();
        }
        return uri;
    }

    /**
     * Ignores a result whose status is not FOUND, a missing deep link, and a link whose "host"
     * value is absent or different; only a match opens the interceptor.
     */
    private void onDeepLinkResult(App app, DeepLinkResult deepLinkResult) {
        Log.d("AppsFlyerConversionListener", "deepLinkResult: " + deepLinkResult);

        if (deepLinkResult.getStatus() != DeepLinkResult.Status.FOUND) {
            return;
        }
        DeepLink deepLink = deepLinkResult.getDeepLink();

        if (deepLink == null) {
            return;
        }
        String hostName = deepLink.getStringValue("host");

        if (hostName != null && hostName.equals("links.example")) {
            launchInterceptor(app, deepLink);
        }
    }

    /**
     * The context is the App given to start, not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
     * for startActivity to launch from it.
     */
    private void launchInterceptor(Context context, DeepLink deepLink) {
        Uri uri = buildDeepLinkUri(deepLink);

        if (uri == null) {
            return;
        }
        Intent intent = new Intent(context, InterceptorActivity.class);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void start(App app) {
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();

        // Verbose SDK logging is on in every environment except PRODUCTION.
        if (AppConfig.environment != Environment2.PRODUCTION) {
            appsFlyerLib.setDebugLog(true);
        }
        // Subscribed before init and start, so the callback is in place when the SDK begins; the
        // lambda keeps the App for launching the interceptor.
        appsFlyerLib.subscribeForDeepLink((deepLinkResult) -> onDeepLinkResult(app, deepLinkResult));
        // Of the four callbacks only app-open attribution does anything, and it only logs the
        // data.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {

            }

            @Override
            public void onConversionDataFail(String error) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                Log.d("AppsFlyerConversionListener", "onAppOpenAttribution |: " + attributionData);
            }

            @Override
            public void onAttributionFailure(String error) {

            }
        };
        appsFlyerLib.init(AppConfig.APPS_FLYER_DEV_KEY, conversionListener, app.getApplicationContext());
        appsFlyerLib.start(app);

        LogsManager.logDebug("DEV AppsFlyerManager", "APPSFLYER - startAppFlyer : " + appsFlyerLib.getAppsFlyerUID(app.getApplicationContext()));
    }

    /**
     * Reports eventName to the SDK with an empty value map.
     */
    public void logEvent2(Context context, String eventName, String eventData) {
        LogsManager.logDebug("DEV AppsFlyerManager", "APPSFLYER - startAppFlyerWithEvent");
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue);
    }
}
