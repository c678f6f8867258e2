/*
 * Static helpers that read and write single values in one of two private SharedPreferences files,
 * chosen by the comAdminFlow flag at the moment of each call. Most readers come in pairs: a form
 * with a fixed default, and an OrDefault form that takes the default from the caller. Each writer
 * opens an editor, puts one value and commits it synchronously.
 */
package com.raltevo.android.vhbuildertools.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPreferencesManager {
    /**
     * Public and static, so any code can change it, directly or through setComAdminFlow. Calls
     * made under different settings use different files, so a value put under one setting is not
     * seen under the other.
     */
    public static boolean comAdminFlow;
    /** Set once the app has written its first-launch state into the preferences. */
    private static boolean initialized;

    /**
     * Returns -1 when the key is absent, so callers cannot tell a missing key from a stored -1.
     */
    public static int getInt2(Context context, String key) {
        return getPreferences(context).getInt(key, -1);
    }

    public static int getIntOrDefault(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static long getLong2(Context context, String key) {
        // Starts at -1 so that if getLong throws, for example because the key holds a value of
        // another type, the method prints the trace and returns -1.
        long l = -1;
        try {
            l = getPreferences(context).getLong(key, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    public static long getLongOrDefault(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static String getString2(Context context, String key) {
        // A missing key gives an empty string, never null from this default.
        return getPreferences(context).getString(key, "");
    }

    public static boolean getBoolean2(Context context, String key) {
        // A missing key reads as false, the same as a stored false.
        return getPreferences(context).getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    private static SharedPreferences getPreferences(final Context context) {
        if (comAdminFlow) {
            return context.
                    getSharedPreferences("LeumiCard_ComAdmin", Context.MODE_PRIVATE);
        }
        return context.
                getSharedPreferences("LeumiCard", Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        // commit writes to disk before returning, blocking the calling thread; the same holds for
        // each put method below.
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The log tag is 24 characters, one over the 23-character tag limit that Android lint checks,
     * and this annotation silences that check.
     */
    @SuppressLint("LongLogTag")
    public static void setComAdminFlow(boolean comAdminFlow) {
        SharedPreferencesManager.comAdminFlow = comAdminFlow;
        Log.d("SharedPreferencesManager", "isComAdminFlow : " + comAdminFlow);
    }

    public static void setInitialized(boolean initialized) {
        SharedPreferencesManager.initialized = initialized;
    }
}
