package com.raltevo.android.vhbuildertools.util;

import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;

/**
 * Prepares a start from the splash: a loader left over from an earlier screen is dismissed and the
 * request queues are created before the first request goes out.
 */
public class StartupHelper {

    private static final StartupHelper INSTANCE = new StartupHelper();

    public static StartupHelper getInstance() {
        return INSTANCE;
    }

    public void configure() {
        LoadingIndicator.dismiss();
        RequestManager.getInstance();
    }
}
