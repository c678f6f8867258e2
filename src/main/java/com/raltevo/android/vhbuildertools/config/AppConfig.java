package com.raltevo.android.vhbuildertools.config;

import com.elvevo.app.models.response.MoveToServerHeader;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.environment.Environment2;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide configuration: the environment, the identifiers and endpoint values that
 * DeviceInfo copies from resources, the session cookie, the runtime flags the screens read and
 * the keys of the values kept in DataSecure / SharedPreferencesManager.
 *
 * App creates it once per process with the environment to use (new AppConfig(env)); everything
 * is static, so the rest of the code reads it as AppConfig.field.
 */
public class AppConfig {

    // ---- environment ----

    /** The environment of this process; App replaces it with the one saved by the developer menu. */
    public static Environment2 environment = Environment2.TEST;

    // ---- identifiers and endpoint (filled by DeviceInfo.initPlatformConfig) ----

    public static String platform = "";
    public static String appId = "";
    public static String appType = "";
    public static String functionId = "";
    public static String appVersionName = "";
    /** Host part of the service address, ws_<ENV>. */
    public static String wsUrl = "";
    /** Service path, wsEnd_<ENV>. */
    public static String wsEnd = "";
    /** Interface version, version_<ENV>; also sent in every request envelope ("Cv"). */
    public static String wsVersion = "";
    /** wsUrl + wsEnd + wsVersion + "/" (DeviceInfo): a request goes to baseUrl + interface number + suffix. */
    public static String baseUrl = "";
    /** The suffix after the interface number outside PRODUCTION/STG/TEST. */
    public static String serviceSuffix = "/post";

    // ---- session / network ----

    /** The session cookie taken from the last Set-Cookie answer, sent back as "Cookie". */
    public static String cookie = "";
    /** Timeout of HttpsConnectionUtils connections, in milliseconds. */
    public static int timeout = NetworkConfig.connectTimeoutMs;
    /** A saved server header (IS_SERVER_HEADER) that replaces the server's one. */
    public static MoveToServerHeader serverHeader;
    /** Serve every request from the bundled responses (RequestManager.deliverDelayed). */
    public static boolean delayEnabled = false;
    /** Outside production, serve the interfaces in getDebugInterfaces() from the bundled responses. */
    public static boolean debugDelayEnabled = false;
    private static final List<InterfaceId> debugInterfaces = new ArrayList<>();

    // ---- runtime flags ----

    /** A maxpay payment flow (opened from a link) is running in this process. */
    public static boolean isPaymentFlowActive = false;
    /** The request fingerprint is the one held by the session, not the locally built one. */
    public static boolean useSessionFingerprint = false;
    /** FLAG_SECURE on the main window in production. */
    public static boolean secureScreenEnabled = true;
    /** The restricted ("glat") build: no push, no rating/update popups, parts of home hidden. */
    public static boolean restrictedMode = false;
    /** Extra logging (App.logIfEnabled). */
    public static boolean loggingEnabled = false;
    /** Debug build: STG screens give their input fields fixed ids. */
    public static boolean debugEnabled = false;
    /** Location may be used (benefit maps, nearby benefits); screens switch it after asking. */
    public static boolean locationEnabled = false;
    public static boolean locationPending = false;
    public static boolean waitingForLocation = false;
    /**
     * A transaction row opens the quick-details popup instead of the details screen. Off: a row
     * opens its details the way the server decides (470 for a charge fee, 656 for the new screen).
     */
    public static boolean SHOW_QUICK_DETAILS_POPUP = false;
    /** Start on the developer screen (DEVELOPER_FLOW): the splash reads it from CUSTOM_FLOW_KEY outside production. */
    public static boolean IS_CUSTOM_FLOW = false;
    public static boolean validationEnabled = true;
    public static boolean middleNavigationEnabled = true;
    public static boolean otpRequested = false;
    public static boolean skipSupportCheck = false;
    public static boolean useBiometricDialog = true;
    public static boolean isTrackingEnabled = true;
    public static boolean customTrackingEnabled = false;
    public static String customTrackingUrl = "";
    public static boolean imageLoadingDisabled = false;
    public static boolean backgroundEnabled = true;
    public static boolean useAlternateBackground = false;
    public static String APPS_FLYER_DEV_KEY = "";

    // ---- stored-value keys ----

    public static final String ENVIRONMENT_KEY = "ENVIRONMENT_KEY";
    /** The stored setting of IS_CUSTOM_FLOW (a boolean in DataSecure's preferences), set by hand in a debug run. */
    public static final String CUSTOM_FLOW_KEY = "IS_CUSTOM_FLOW";
    public static final String USER_NAME_KEY = "USER_NAME_KEY";
    public static final String FIRST_NAME_KEY = "FIRST_NAME_KEY";
    public static final String LAST_NAME_KEY = "LAST_NAME_KEY";
    public static final String MOBILE_NUMBER_KEY = "MOBILE_NUMBER_KEY";
    public static final String USER_PHONE_KEY = "USER_PHONE_KEY";
    /** The biometric login's user: the user name that the login stores (USER_NAME_KEY), as the fingerprint login of LoginPasswordFragment sends it. */
    public static final String LOGIN_ID_KEY = USER_NAME_KEY;
    /** The user of the password popups' logins (305 uName): the user name that the login stores (USER_NAME_KEY). */
    public static final String GUID_KEY = USER_NAME_KEY;
    public static final String DEVICE_TOKEN_KEY = "DEVICE_TOKEN_KEY";
    public static final String PREFERENCE_KEY = "PREFERENCE_KEY";
    public static final String PROFILE_IMAGE_PATH = "PROFILE_IMAGE_PATH";
    public static final String PROFILE_IMAGE_STATE_KEY = "PROFILE_IMAGE_STATE_KEY";
    public static final String LOGIN_COUNT_KEY = "LOGIN_COUNT_KEY";
    public static final String FAILED_ATTEMPTS_KEY = "FAILED_ATTEMPTS_KEY";
    public static final String TOUCH_ID_COUNT_KEY = "TOUCH_ID_COUNT_KEY";
    public static final String TOUCH_ID_OFFER_COUNT_KEY = "TOUCH_ID_OFFER_COUNT_KEY";
    public static final String PREFS_SHOULD_CREATE_NEW_KEY_KEY = "PREFS_SHOULD_CREATE_NEW_KEY_KEY";
    public static final String KEY_CLIENT_VERSION = "KEY_CLIENT_VERSION";
    public static final String CLIENT_VERSION_CHECK_COUNT_KEY = "CLIENT_VERSION_CHECK_COUNT_KEY";
    public static final String CLIENT_VERSION_POPUP_COUNT_KEY = "CLIENT_VERSION_POPUP_COUNT_KEY";
    public static final String IN_APP_UPDATE_VERSION_KEY = "IN_APP_UPDATE_VERSION_KEY";
    public static final String IN_APP_UPDATE_COUNT_KEY = "IN_APP_UPDATE_COUNT_KEY";
    public static final String APP_RESUME_COUNT_KEY = "APP_RESUME_COUNT_KEY";
    public static final String KEY_CRASH_ORDER = "KEY_CRASH_ORDER";
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    /** Bundle key of the registration stage (a DataSource value). */
    public static final String KEY_REGISTRATION_STATUS = "KEY_REGISTRATION_STATUS";
    public static final String CCMM_POPUP_COUNT_KEY = "CCMM_POPUP_COUNT_KEY";
    public static final String CCMM_POPUP_TIME_KEY = "CCMM_POPUP_TIME_KEY";
    public static final String NEW_STRATEGY_COUNT_KEY = "NEW_STRATEGY_COUNT_KEY";
    public static final String NEW_STRATEGY_TIME_KEY = "NEW_STRATEGY_TIME_KEY";
    public static final String NOTIFICATION_PERMISSION_COUNT_KEY = "NOTIFICATION_PERMISSION_COUNT_KEY";
    public static final String NOTIFICATION_PERMISSION_TIME_KEY = "NOTIFICATION_PERMISSION_TIME_KEY";
    public static final String PUSH_UPDATES_POPUP_RATE_KEY = "PUSH_UPDATES_POPUP_RATE_KEY";
    public static final String CLIENT_POPUP_RATE_KEY = "CLIENT_POPUP_RATE_KEY";
    public static final String NEW_VERSION_POPUP_RATE_KEY = "NEW_VERSION_POPUP_RATE_KEY";
    public static final String POPUP_CONFIG_ID_KEY = "POPUP_CONFIG_ID_KEY";
    public static final String NEW_GIFT_CARD_DATE_KEY = "NEW_GIFT_CARD_DATE_KEY";
    public static final String NEW_MONEY_POCKET_SHOWN_KEY = "NEW_MONEY_POCKET_SHOWN_KEY";
    public static final String HOME_PAGE_SHOWN_KEY = "HOME_PAGE_SHOWN_KEY";
    public static final String MAIN_ACTIVITY_OPENED_KEY = "MAIN_ACTIVITY_OPENED_KEY";
    public static final String ASK_FOR_MONEY_FLAG_SHOWN_KEY = "ASK_FOR_MONEY_FLAG_SHOWN_KEY";
    public static final String FIRST_PROMPT_DATE = "FIRST_PROMPT_DATE";
    public static final String GPAY_PROMPT_COUNT = "GPAY_PROMPT_COUNT";
    public static final String GPAY_DISMISSED_ONCE = "GPAY_DISMISSED_ONCE";
    public static final String GOOGLE_PAY_CLOSE_TIME = "GOOGLE_PAY_CLOSE_TIME";
    public static final String GOOGLE_PAY_SHOW_COUNT = "GOOGLE_PAY_SHOW_COUNT";
    public static final String TRAVEL_BANNER_CLOSE_TIME = "TRAVEL_BANNER_CLOSE_TIME";
    public static final String TRAVEL_BANNER_CLOSE_COUNT = "TRAVEL_BANNER_CLOSE_COUNT";
    public static final String TRAVEL_BANNER_SHOW_COUNT = "TRAVEL_BANNER_SHOW_COUNT";
    public static final String PANEL_ID_KEY = "PANEL_ID_KEY";
    public static final String HIDDEN_PANEL_ID_KEY = "HIDDEN_PANEL_ID_KEY";
    public static final String VACATION_PREF_KEY = "VACATION_PREF_KEY";
    public static final String P2P_LIST_PREF_KEY = "P2P_LIST_PREF_KEY";
    public static final String P2P_MIGRATION_SHOWN = "P2P_MIGRATION_SHOWN";
    public static final String KEY_PERUT_HINT_SHOWN = "KEY_PERUT_HINT_SHOWN";
    public static final String KEY_FIRST_TUTORIAL_SHOWN = "KEY_FIRST_TUTORIAL_SHOWN";
    public static final String KEY_BUDGET_TUTORIAL_SHOWN = "KEY_BUDGET_TUTORIAL_SHOWN";
    public static final String benefitsLevelKey = "benefitsLevelKey";
    public static final String GLOBAL_POPUP_LAST_SHOWN_PREFIX = "GLOBAL_POPUP_LAST_SHOWN_";
    public static final String GLOBAL_POPUP_COUNT_PREFIX = "GLOBAL_POPUP_COUNT_";

    public AppConfig(Environment2 env) {
        if (env != null) {
            environment = env;
        }
    }

    /** The interfaces served from the bundled responses when debugDelayEnabled is on. */
    public static List<InterfaceId> getDebugInterfaces() {
        return debugInterfaces;
    }
}
