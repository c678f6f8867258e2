package com.raltevo.android.vhbuildertools.environment;

/**
 * The server environment the app talks to. The developer menu saves one of these names under
 * AppConfig.ENVIRONMENT_KEY; App reads it back with getEnum. DeviceInfo picks the ws_/wsEnd_/version_
 * resources by the constant, UrlBuilder and RequestManager choose the URL suffix and HTTP stack by it.
 */
public enum Environment2 {
    PRODUCTION,
    STG,
    TEST,
    DEV,
    DEV102,
    DEV103,
    DEV104,
    DEV105,
    DEV106;

    /**
     * The constant whose name matches the saved text (case is ignored), or null when none does.
     */
    public static Environment2 getEnum(String name) {
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        for (Environment2 environment : values()) {
            if (environment.name().equalsIgnoreCase(trimmed)) {
                return environment;
            }
        }
        return null;
    }
}
