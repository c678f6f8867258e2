package com.raltevo.android.vhbuildertools.storage;

import com.elvevo.App;

/**
 * Keeps the encrypted login credential that SecureSessionManager writes after a login with
 * biometrics enabled, in the app's preferences, so a later fingerprint login can send it.
 */
public class TokenStore {

    private static final String KEY_TOKEN = "secure_session_token";

    private static TokenStore instance;

    private TokenStore() {
    }

    public static synchronized TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStore();
        }
        return instance;
    }

    public void storeValue(String value) {
        SharedPreferencesManager.putString(App.getAppContext(), KEY_TOKEN, value);
    }

    /** The stored credential, "" when none is stored. */
    public Object getValue() {
        return SharedPreferencesManager.getString2(App.getAppContext(), KEY_TOKEN);
    }

    /** True while a non-empty credential is stored. */
    public boolean hasKey() {
        String value = SharedPreferencesManager.getString2(App.getAppContext(), KEY_TOKEN);
        return value != null && !value.isEmpty();
    }

    public void clear() {
        SharedPreferencesManager.putString(App.getAppContext(), KEY_TOKEN, "");
    }
}
