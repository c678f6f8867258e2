/*
 * Starts app-wide services and resets tracking state. Analytics is only started, and tagged with
 * the configured environment, when that environment is PRODUCTION or STG, while navigation setup
 * runs in every environment.
 */
package com.raltevo.android.vhbuildertools.loginflow;

import com.raltevo.android.vhbuildertools.monitoring.AnalyticsTracker;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.tracking.EventCache;
import com.raltevo.android.vhbuildertools.tracking.TrackingCookies;

public class AppInitializer {

    public static void initializeEnvironment() {
        if (AppConfig.environment.equals(Environment2.PRODUCTION) || AppConfig.environment.equals(Environment2.STG)) {
            AnalyticsTracker.init();
            AnalyticsTracker.setEnvironment(AppConfig.environment);
        }
        // The navigation instance is created before it is initialized, and this happens whatever
        // the environment is.
        NavigationManager.createInstance();
        NavigationManager.initialize();
    }

    public static void clearCaches() {
        EventCache.init();
        TrackingCookies.restoreCookies();
    }
}
