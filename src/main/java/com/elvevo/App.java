/*
 * Application subclass that runs process-wide setup once in onCreate and gives the rest of the app
 * static helpers. Those helpers cover a shared context and registered activity, a UI-ready flag
 * that a handler resets after a delay, session-activity recording, environment-gated logging and
 * toasts, and permission checks. onCreate sets appContext and instance before the steps that read
 * them. It then picks the configuration environment, installs the crash handler, and starts
 * notification channels, fonts, analytics, the Flutter engine and the wallet service.
 */
package com.elvevo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qe.CrashOrderHandler;
import com.raltevo.android.vhbuildertools.Qe.FontsOverride;
import com.raltevo.android.vhbuildertools.notification.NotificationFactory;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import androidx.appcompat.app.AppCompatDelegate;
import com.raltevo.android.vhbuildertools.analytics2.LogsManager;
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.base.flutter.FlutterEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends MultiDexApplication {

    /**
     * Set to the running Application in onCreate; it is null before that.
     */
    public static App instance;

    /**
     * onCreate sets this to the application context, but setAppContext and
     * setRegisteredActivityAndContext can later replace it with any context, including an
     * activity.
     */
    private static Context appContext;

    /**
     * Becomes true in onCreate and nothing in this class resets it.
     */
    private static boolean appStarted = false;

    /**
     * Activity that other code uses to start activities and read strings; only the setters below
     * assign it.
     */
    private static androidx.appcompat.app.AppCompatActivity registeredActivity;

    /**
     * Filled by loadRequestedPermissions during onCreate; it stays null if the package manager
     * returns no package info.
     */
    private static List<String> permissions;

    /**
     * Starts true; setUiReadyDelayed clears it and resetReadyTask sets it back.
     */
    private static boolean uiReady = true;

    /**
     * Bound to the looper of the thread that loads this class, so resetReadyTask runs on that
     * thread.
     */
    private static Handler handler = new Handler(Looper.myLooper());

    /**
     * A single shared task, so removeCallbacks in setUiReadyDelayed can find and cancel the
     * pending reset.
     */
    private static Runnable resetReadyTask = new Runnable() {
        @Override
        public void run() {
            setUiReady(true);
        }
    };

    static {
        // Turns on AppCompat support for vector drawables from resources; in a static block it
        // runs when the class loads, ahead of onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    static void setUiReady(boolean ready) {
        uiReady = ready;
    }

    // Marks the UI as busy and restores it once the delay has passed.
    public static void setUiReadyDelayed(int delayMillis) {
        // Cancelling first keeps at most one reset pending, so each call restarts the window:
        // calls at 0 ms and 200 ms, each with 300 ms, leave the flag false until 500 ms.
        handler.removeCallbacks(resetReadyTask);
        uiReady = false;
        handler.postDelayed(resetReadyTask, delayMillis);
    }

    public static void delayUiReadyShort() {
        setUiReadyDelayed(300);
    }

    public static void delayUiReadyLong() {
        setUiReadyDelayed(1500);
    }

    // A user action in a screen: it counts as activity for the session timeout (the countdown
    // restarts, as for each request RequestManager sends).
    public static void onUserInteraction() {
        com.raltevo.android.vhbuildertools.loginflow.SessionManager.getInstance().recordActivity();
    }

    public static void onUserAction() {
        onUserInteraction();
    }

    // The same gate with the caller's own delay in milliseconds.
    public static void trackAction(int delayMillis) {
        // Changes only the UI gate; unlike onUserAction it does not record session activity.
        setUiReadyDelayed(delayMillis);
    }

    public static App getInstance() {
        return instance;
    }

    /** The name most callers use for {@link #getAppContext()}. */
    public static Context getContext() {
        return appContext;
    }

    /** The name most callers use for {@link #logDebugWithTag(String, String)}. */
    public static void log(String tag, String message) {
        logDebugWithTag(tag, message);
    }

    /** The one-argument form callers use for {@link #logDebug(String)}. */
    public static void log(String message) {
        logDebug(message);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Builds one comma-separated line, e.g. os=Android,osVer=<release>,appVer=<version
     * name>,device=<manufacturer>; only the manufacturer is given, not the model.
     */
    public static String getDeviceInfo() {
        return "os=Android" + ",osVer=" + Build.VERSION.RELEASE + ",appVer=" + AppUtils.getAppVersionName() + ",device=" + Build.MANUFACTURER;
    }

    public static boolean isAppStarted() {
        return appStarted;
    }

    public static androidx.appcompat.app.AppCompatActivity getRegisteredActivity() {
        return registeredActivity;
    }

    public static boolean hasPermission(String permission) {
        // Checks this process's own pid and uid; 0 is PackageManager.PERMISSION_GRANTED, so every
        // other result reads as false. appContext must already be set, which onCreate does.
        return appContext.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    /** Whether the app holds permission: the same as hasPermission. */
    public static boolean isPermissionGranted(String permission) {
        return hasPermission(permission);
    }

    /** A warning line in the debug log (left out of production builds, as logDebug). */
    public static void logWarning(String message) {
        logDebug(message);
    }

    /** An information line in the debug log (left out of production builds, as logDebug). */
    public static void logInfo(String message) {
        logDebug(message);
    }

    public static boolean isUiReady() {
        return uiReady;
    }

    /**
     * Writes under one fixed tag only when the environment is not PRODUCTION; logWarning and
     * logInfo route here, so their lines carry no level distinction.
     */
    public static void logDebug(String message) {
        if (!com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(Environment2.PRODUCTION)) {
            LogsManager.logDebug("Hce Sample Pay", message);
        }
    }

    /**
     * Same production gate as logDebug, with the caller's tag.
     */
    public static void logDebugWithTag(String tag, String message) {
        if (!com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(Environment2.PRODUCTION)) {
            LogsManager.logDebug(tag, message);
        }
    }

    /**
     * Gated by the loggingEnabled flag rather than the environment, so it can write in production
     * when that flag is on.
     */
    public static void logIfEnabled(String tag, String message) {
        if (com.raltevo.android.vhbuildertools.config.AppConfig.loggingEnabled) {
            LogsManager.logDebug(tag, message);
        }
    }

    // The screen the app last reported as current, kept for the logs.
    private static String screenName = "";

    /**
     * Stores the name in every environment but logs it only outside production, through logDebug.
     */
    public static void setScreenName(String name) {
        screenName = name;
        logDebug("screen: " + name);
    }

    public static String getScreenName() {
        return screenName;
    }

    /**
     * Values are in KB: the heap limit, and the heap the runtime has allocated (which includes
     * free space inside it). E.g. max 262144 and total 65536 give 6553600 / 262144 = 25%. The
     * integer division drops any fraction. The string is returned even when logging is off.
     */
    public static String logMemoryUsage(String label) {
        Object[] objArr = new Object[3];
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
        long totalMemory = Runtime.getRuntime().totalMemory() / 1024;
        objArr[0] = Long.valueOf(maxMemory);
        objArr[1] = Long.valueOf(totalMemory);
        objArr[2] = Long.valueOf((totalMemory * 100) / maxMemory);
        String format = String.format(label + " ==> App Memory: %d Used Memory: %d Usage: %d%%", objArr);
        logIfEnabled("App Memory", format);
        return format;
    }

    /**
     * Reads a fixed package's requestedPermissions. API 33 and up require the PackageInfoFlags
     * overload; older versions use the int overload with the same value. If the package isn't
     * found, the list becomes empty rather than null.
     */
    private static void loadRequestedPermissions() {
        PackageInfo packageInfo;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = appContext.getPackageManager().getPackageInfo("com.renletix.leumicard", PackageManager.PackageInfoFlags.of(4096L));
            } else {
                packageInfo = appContext.getPackageManager().getPackageInfo("com.renletix.leumicard", 4096);
            }
            if (packageInfo != null) {
                permissions = Arrays.asList(packageInfo.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            permissions = new ArrayList<>();
        }
    }

    public static void setRegisteredActivity(androidx.appcompat.app.AppCompatActivity activity) {
        registeredActivity = activity;
    }

    /**
     * Overwrites the context onCreate set; InterceptorActivity calls it with itself when no
     * activity or context is registered.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setRegisteredActivityAndContext(androidx.appcompat.app.AppCompatActivity activity, Context context) {
        registeredActivity = activity;
        appContext = context;
    }

    /**
     * Starts the analytics manager singleton with this application; nothing else is registered
     * here.
     */
    private void registerEventBus(App app) {
        com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager.getInstance().start(app);
    }

    /**
     * Shows only when the environment is none of PRODUCTION, TEST and STG, while showStagingToast
     * shows in every non-production one.
     */
    public static void showDevToast(String message) {
        if (!com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(Environment2.PRODUCTION)
                && !com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(Environment2.TEST)
                && !com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(Environment2.STG)) {
            Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showStagingToast(String message) {
        if (!com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(Environment2.PRODUCTION)) {
            Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install needs the base context attached, so it comes after super.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Creates notification channels early; on Android 8 and later, a notification posted to a
        // channel that doesn't exist is not shown.
        NotificationFactory.createChannels(this);
        // Trace level is FULL when the boolean Q5.a.a is true and NONE otherwise.
        com.raltevo.android.vhbuildertools.logging.Logger.tag("sample_debug").hideThreadInfo()
                .setLevel(com.raltevo.android.vhbuildertools.Q5.a.a.booleanValue()
                ? com.raltevo.android.vhbuildertools.logging.TraceLevel.FULL : com.raltevo.android.vhbuildertools.logging.TraceLevel.NONE);
        // Must come before the config, toast and permission steps below, all of which read
        // appContext.
        appContext = getApplicationContext();
        instance = this;
        appStarted = true;
        // Production ignores any stored override and builds the config from the compiled
        // environment. Elsewhere, a non-empty stored key replaces AppConfig.environment before the
        // config is built, and its name is shown as a toast; an empty string means no override.
        if (com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(Environment2.PRODUCTION)) {
            new com.raltevo.android.vhbuildertools.config.AppConfig(com.raltevo.android.vhbuildertools.config.AppConfig.environment);
        } else {
            String stringPref = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.ENVIRONMENT_KEY);
            if (!"".equals(stringPref)) {
                com.raltevo.android.vhbuildertools.config.AppConfig.environment = Environment2.getEnum(stringPref);
                new com.raltevo.android.vhbuildertools.config.AppConfig(Environment2.getEnum(stringPref));
                showStagingToast(stringPref);
            } else {
                new com.raltevo.android.vhbuildertools.config.AppConfig(com.raltevo.android.vhbuildertools.config.AppConfig.environment);
            }
        }
        registerEventBus(this);
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "Max-Font/maxbeta6_medium.ttf");
        if (com.raltevo.android.vhbuildertools.config.AppConfig.loggingEnabled) {
            LogsManager.performLogAction(this, 1);
        }
        // Installs the crash handler only when the current default isn't already one, so it is
        // never wrapped around itself if this runs again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashOrderHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashOrderHandler());
        }
        // Runs after appContext is set, because it dereferences appContext.
        loadRequestedPermissions();
        com.raltevo.android.vhbuildertools.loginflow.AppInitializer.initializeEnvironment();
        // Registers dg.a for lifecycle callbacks of every activity in the process.
        registerActivityLifecycleCallbacks(new com.raltevo.android.vhbuildertools.dg.a());
        FlutterEngine.Companion.initialize(this);
        GooglePayProvisioner.INSTANCE.initWalletService(this);
        com.raltevo.android.vhbuildertools.Hf.a.f(this);
    }
}
