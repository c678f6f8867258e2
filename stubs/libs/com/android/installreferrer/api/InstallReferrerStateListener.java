// Stand-in for the Play Install Referrer library (com.android.installreferrer:installreferrer), served
// only from Google's Maven repository, which this build can't reach. The AppsFlyer SDK calls it at
// start. Only the members that SDK calls.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
