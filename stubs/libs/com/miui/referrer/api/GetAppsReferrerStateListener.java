// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer), which no registry here
// serves; the AppsFlyer SDK calls it at start. Only the members that SDK calls.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
