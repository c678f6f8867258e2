package com.raltevo.android.vhbuildertools.Hf;

import android.content.Context;

import java.io.File;

/**
 * Clears the cached data kept in local storage (the app's cache directory). App.onCreate runs it
 * at every start, and the profile's "delete user" flow runs it before the restart.
 */
public final class a {

    private a() {
    }

    public static void f(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            deleteContents(cacheDir);
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            if (!child.delete()) {
                child.deleteOnExit();
            }
        }
    }
}
