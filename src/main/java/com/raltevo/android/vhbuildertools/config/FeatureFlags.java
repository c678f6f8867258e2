package com.raltevo.android.vhbuildertools.config;

import android.content.pm.PackageManager;

import com.elvevo.App;

/**
 * Device-dependent features the card screens offer. Adding a card to Google Pay needs a phone that
 * can emulate a card over NFC.
 */
public class FeatureFlags {

    private static FeatureFlags instance;

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    public boolean isGooglePayEnabled() {
        PackageManager packageManager = App.getAppContext().getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
                && packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }
}
