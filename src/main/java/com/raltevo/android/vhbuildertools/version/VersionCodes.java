/*
 * Reads a package's version code as a long, picking the API by the running SDK level.
 */
package com.raltevo.android.vhbuildertools.version;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.NonNull;

public final class VersionCodes {
    public static long getVersionCode(@NonNull final PackageInfo info) {
        // From API 28 the long code is read; below it the int versionCode widens to long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return LongVersionCodeApi.getLongVersionCode(info);
        } else {
            return info.versionCode;
        }
    }

    /**
     * This nested class loads only on first use, which happens on the API 28 branch.
     */
    private static class LongVersionCodeApi {
        static long getLongVersionCode(final PackageInfo info) {
            return info.getLongVersionCode();
        }
    }
}
