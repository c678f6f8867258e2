package com.raltevo.android.vhbuildertools.monitoring;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raltevo.android.vhbuildertools.environment.Environment2;

/**
 * Crash and analytics monitoring of the released environments. AppInitializer starts it only in
 * PRODUCTION and STG: init turns collection on, setEnvironment tags every later report with the
 * environment the app runs against.
 */
public class AnalyticsTracker {

    public static void init() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static void setEnvironment(Environment2 environment) {
        FirebaseCrashlytics.getInstance().setCustomKey("environment", environment.name());
    }
}
