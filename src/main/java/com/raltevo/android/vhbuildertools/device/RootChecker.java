package com.raltevo.android.vhbuildertools.device;

import android.os.Build;

import java.io.File;

/**
 * Root detection: a build signed with test keys, or an "su" binary in one of the usual places.
 * The splash only logs the result; the fingerprint flow asks it through getInstance().
 */
public class RootChecker {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    private static final RootChecker instance = new RootChecker();

    public static RootChecker getInstance() {
        return instance;
    }

    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean isRooted() {
        return isDeviceRooted();
    }
}
