package com.raltevo.android.vhbuildertools.errorhandling;

import com.raltevo.android.vhbuildertools.logging.Logger;

/**
 * Reports server answers that carry the "MId 111" result (GsonRequest replaces their payload):
 * each one is written to the app log as an error, with the body that came back.
 */
public class TpErrorReporter {

    private static TpErrorReporter instance;

    public static synchronized TpErrorReporter getInstance() {
        if (instance == null) {
            instance = new TpErrorReporter();
        }
        return instance;
    }

    public void report(String body) {
        Logger.error("TP error response: %s", body);
    }
}
