package com.raltevo.android.vhbuildertools.analytics2;

/**
 * Process-wide singleton for server errors that are only reported, not shown to the user (e.g. a
 * registration answer with status -1). Each error goes to the app's debug log, which also feeds the
 * e-mail log helper.
 */
public class ErrorTracker {

    private static final String TAG = "ErrorTracker";
    private static final ErrorTracker instance = new ErrorTracker();

    public static ErrorTracker getInstance() {
        return instance;
    }

    public void trackError(String message) {
        LogsManager.logDebug(TAG, String.valueOf(message));
    }
}
