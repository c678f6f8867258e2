/*
 * Collects device details, logs screen metrics and fills the static AppConfig fields from string
 * resources for the current environment. initialize runs four steps in order: read build info, log
 * density-derived sizes, store raw pixel size, then resolve the service URL parts. Every step
 * reads resources through App.getContext(), so the application context must exist first.
 * initPlatformConfig also depends on AppConfig.environment having been set beforehand.
 */
package com.raltevo.android.vhbuildertools.loginflow;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.raltevo.android.vhbuildertools.analytics2.LogsManager;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class DeviceInfo {

    /**
     * Created eagerly when the class loads, so the null check in getInstance only guards a reset
     * reference.
     */
    private static DeviceInfo instance = new DeviceInfo();

    private String manufacturer = "";
    private String model = "";
    private String osVersion = "";
    private int screenWidth = 0;
    private int screenHeight = 0;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Keeps the leading run of digits and dots and cuts at the first other character, e.g.
     * "13.1-beta" gives "13.1" and "14" stays "14". An empty string comes back empty, and a string
     * that starts with a letter gives "".
     */
    public String trimVersion(String version) {
        char chr;

        for (int i = 0; i < version.length(); i++) {
            chr = version.charAt(i);
            if ((chr < '0' || chr > '9') && chr != '.') {
                return version.substring(0, i);
            }
        }
        return version;
    }

    /**
     * Stores raw pixel dimensions from the current display metrics, in the orientation in effect
     * when it is called; unlike logScreenInfo, no density conversion is applied.
     */
    public void captureScreenSize() {
        Resources resources = App.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void collectDeviceInfo() {
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        osVersion = trimVersion(Build.VERSION.RELEASE);

        LogsManager.logDebug("BML InitializeAppManager", "Device manufacturer - " + manufacturer);
        LogsManager.logDebug("BML InitializeAppManager", "Device model - " + model);
        LogsManager.logDebug("BML InitializeAppManager", "Device versionRelese - " + osVersion);
    }

    public void logScreenInfo() {
        Resources resources = App.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // 160 is the Android baseline density, so with metrics.density 2.0 the logged dpi is 320.
        int mPhoneDensity = 160;
        float scaleFactor = metrics.density;
        int mScreenDensity = (int) (mPhoneDensity * scaleFactor);
        // Despite their names, systemstatus and navigator hold the screen width and height in dp,
        // e.g. 1080 px / 2.0 = 540 dp.
        int systemstatus = (int) (metrics.widthPixels / scaleFactor);
        int navigator = (int) (metrics.heightPixels / scaleFactor);
        // Converts the dp width back to pixels, e.g. (320 / 160) * 540 = 1080. Truncation in the
        // two int casts can leave it slightly below widthPixels.
        int mScreenWidth = (int) ((mScreenDensity / (float) mPhoneDensity) * systemstatus);

        LogsManager.logDebug("BML InitializeAppManager", "Device Screen dpi - " + mScreenDensity);
        LogsManager.logDebug("BML InitializeAppManager",
                "Device Screen dp width x height - " + systemstatus + " x " + navigator);
        LogsManager.logDebug("BML InitializeAppManager", "Device Screen px- " + mScreenWidth);
    }

    /**
     * Reads the fixed identifiers, then picks URL, endpoint and version strings matching
     * AppConfig.environment. If the environment matches none of the listed values, wsUrl, wsEnd
     * and wsVersion keep whatever they held before, and baseUrl is still rebuilt from them.
     */
    public void initPlatformConfig() {
        Context context = App.getContext();

        AppConfig.platform = context.getResources().getString(R.string.platform);
        AppConfig.appId = context.getResources().getString(R.string.appid);
        AppConfig.appType = context.getResources().getString(R.string.appType);
        AppConfig.functionId = context.getResources().getString(R.string.functionid);
        AppConfig.appVersionName = AppUtils.getAppVersionName();
        if (AppConfig.environment == Environment2.PRODUCTION) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_PROD);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_PROD);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_PROD);
        } else if (AppConfig.environment == Environment2.TEST) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_TEST);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_TEST);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_TEST);
        } else if (AppConfig.environment == Environment2.STG) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_STG);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_STG);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_STG);
        } else if (AppConfig.environment == Environment2.DEV) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_DEV);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_DEV);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_DEV);
        } else if (AppConfig.environment == Environment2.DEV102) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_DEV102);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_DEV102);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_DEV102);
        } else if (AppConfig.environment == Environment2.DEV103) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_DEV103);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_DEV103);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_DEV103);
        } else if (AppConfig.environment == Environment2.DEV104) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_DEV104);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_DEV104);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_DEV104);
        } else if (AppConfig.environment == Environment2.DEV105) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_DEV105);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_DEV105);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_DEV105);
        } else if (AppConfig.environment == Environment2.DEV106) {
            AppConfig.wsUrl = context.getResources().getString(R.string.ws_DEV106);
            AppConfig.wsEnd = context.getResources().getString(R.string.wsEnd_DEV106);
            AppConfig.wsVersion = context.getResources().getString(R.string.version_DEV106);
        }
        // baseUrl is the plain concatenation of the three parts plus a trailing slash, so each
        // resource must carry its own separators apart from the final one.
        AppConfig.baseUrl = AppConfig.wsUrl + AppConfig.wsEnd + AppConfig.wsVersion + "/";
    }

    /**
     * initPlatformConfig runs last; it is the only step that writes AppConfig, and the logging
     * steps do not depend on it.
     */
    public void initialize() {
        collectDeviceInfo();
        logScreenInfo();
        captureScreenSize();
        initPlatformConfig();
    }
}
