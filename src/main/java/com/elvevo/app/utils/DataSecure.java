/*
 * Shared helper that reads and writes SharedPreferencesManager values with the application context
 * and derives a per-device key. getSecureKey calls buildSecureKey. That method returns the
 * AppSession id when AppConfig.useSessionFingerprint is set, and otherwise hashes the stored
 * fingerprint with the device id. getSecureKey then passes any non-empty key to SecureKeyEncoder.
 * The device id is made once as "LC_" plus a random UUID and kept under "DeviceIMEI", and getGuid
 * falls back to it while guid is empty. guid and isSavedKey are static, so every DataSecure
 * instance and every caller shares them.
 */
package com.elvevo.app.utils;

import com.raltevo.android.vhbuildertools.Qe.SecureKeyEncoder;
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface111Response;

import java.security.MessageDigest;
import java.util.UUID;

public class DataSecure {
    private static boolean isSavedKey = false;
    /**
     * Created eagerly at class load and returned by both getInstance and getSharedInstance. The
     * public constructor can still create other instances.
     */
    private static DataSecure instance = new DataSecure();

    public DataSecure() {
    }

    public void handleResponse(Interface111Response ciResponse) {

    }

    /**
     * When AppConfig.useSessionFingerprint is false, the key is the SHA-256 hex of the stored fingerprint followed by the
     * device id. It is "" while no fingerprint is stored.
     */
    public String buildSecureKey() {
        if (AppConfig.useSessionFingerprint) {
            return com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSessionId();
        } else {
            // Runs before the fingerprint check, so a device id is created and stored even when
            // the key ends up "".
            String deviceId = DataSecure.getInstance().getOrCreateDeviceId();
            String secretKey = DataSecure.getFingerprint();
            if (!secretKey.equalsIgnoreCase("")) {
                return sha256Hex(secretKey, deviceId);
            }
        }
        return "";
    }

    public static String getSecureKey() {
        // buildSecureKey runs twice: once for the empty test and once for the value that is
        // encoded. An empty key returns "" without calling the encoder.
        if (!"".equals(DataSecure.getInstance().buildSecureKey())) {
            return SecureKeyEncoder.getInstance().encode(DataSecure.getInstance().buildSecureKey());
        } else {
            return "";
        }

    }


    public String getOrCreateDeviceId() {
        String deviceId = DataSecure.getInstance().getStringPref("DeviceIMEI");
        // An empty stored value counts as no id, so a new id is generated and saved.
        if ("".equals(deviceId)) {
            // Example: "LC_" plus the 36-character UUID text gives a 39-character id.
            deviceId = "LC_" + UUID.randomUUID().toString();
            DataSecure.getInstance().putStringPref("DeviceIMEI", deviceId);

            // A screen event named "randomUUID" is tracked each time a new id is made.
            EventTracker.getInstance().trackScreen("randomUUID");
        }
        return deviceId;
    }


    public long getLongPref(String key) {
        // Each get and put accessor below passes App.getAppContext() to the matching
        // SharedPreferencesManager call, and the getters use the *2 variants.
        return SharedPreferencesManager.getLong2(App.getAppContext(), key);
    }

    public int getIntPref(String key) {
        return SharedPreferencesManager.getInt2(App.getAppContext(), key);
    }

    public boolean getBooleanPref(String key) {
        return SharedPreferencesManager.getBoolean2(App.getAppContext(), key);
    }

    public String getStringPref(String key) {
        return SharedPreferencesManager.getString2(App.getAppContext(), key);
    }

    public void putStringPref(String key, String value) {
        SharedPreferencesManager.putString(App.getAppContext(), key, value);
    }

    public void putIntPref(String key, int value) {
        SharedPreferencesManager.putInt(App.getAppContext(), key, value);
    }

    public void putLongPref(String key, long value) {
        SharedPreferencesManager.putLong(App.getAppContext(), key, value);
    }

    public void putBooleanPref(String key, boolean value) {
        SharedPreferencesManager.putBoolean(App.getAppContext(), key, value);
    }

    /** The same as getIntPref. */
    public int getInt(String key) {
        return getIntPref(key);
    }

    /** The same as getBooleanPref. */
    public boolean getBoolean(String key) {
        return getBooleanPref(key);
    }

    /** The same as getStringPref. */
    public String getString(String key) {
        return getStringPref(key);
    }

    /** The same as getStringPref. */
    public String getValue(String key) {
        return getStringPref(key);
    }

    /** The same as putIntPref. */
    public void putInt(String key, int value) {
        putIntPref(key, value);
    }

    /** The same as putStringPref. */
    public void putString(String key, String value) {
        putStringPref(key, value);
    }

    /** The same as putBooleanPref. */
    public void putBoolean(String key, boolean value) {
        putBooleanPref(key, value);
    }

    public static String sha256Hex(String secretKey, String deviceId) {
        String encryptedString = "";
        try {
            String plainText = secretKey + deviceId;
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset, so for non-ASCII input the hash
            // depends on that charset.
            mDigest.update(plainText.getBytes());
            byte[] digest = mDigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                hexString.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            // Each byte becomes two lowercase hex digits, padded with '0'. For example, 0x0A gives
            // "0a", and -1 masks to 0xff, giving "ff". The 32-byte digest yields 64 characters.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                String hex = Integer.toHexString(0xff & digest[i]);
                if (hex.length() == 1)
                    sb.append('0');
                sb.append(hex);
            }
            encryptedString = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedString;
    }

    public static String guid = "";
    public static DataSecure getInstance() {
        return instance;
    }

    public void setGuid(String newGuid) {
        try {
            guid = newGuid;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getGuid() {
        String url = "";
        // Only "" triggers the device-id fallback, so after setGuid(null) this method returns
        // null.
        if (!"".equals(guid)) {
            url = guid;
        } else {
            String deviceId = DataSecure.getInstance().getOrCreateDeviceId();
            url = deviceId;
        }
        return url;
    }

    public Interface111Response getCachedResponse() {
        return null;
    }


    public static void saveFingerprint(String finger) {
        SharedPreferencesManager.putString(App.getAppContext(), "key_finget_print", finger);
    }

    public static String getFingerprint() {
        // Reads the key that saveFingerprint writes. The first non-empty read sets the static
        // isSavedKey flag, and nothing in this class clears it.
        String finger = SharedPreferencesManager.getString2(App.getAppContext(), "key_finget_print");
        if (!"".equals(finger) && !isSavedKey) {
            isSavedKey = true;
        }
        return finger;
    }

    public static synchronized DataSecure getSharedInstance() {
        return instance;
    }

    /** The stored string under key, as getStringPref gives it. */
    public String getElementStr(String key) {
        return getStringPref(key);
    }
}
