package com.raltevo.android.vhbuildertools.root;

import java.io.File;

/**
 * Second root check used by the splash for logging: looks for an executable "su" in every
 * directory of the PATH environment variable.
 */
public final class RootToolsWrapper {

    private RootToolsWrapper() {
    }

    public static boolean isRooted() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (!dir.isEmpty() && new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
