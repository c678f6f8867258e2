package com.raltevo.android.vhbuildertools.ue;

import android.app.Activity;

import com.elvevo.App;

/**
 * MainActivity names an instance of this "pleaVerificationHelper" and runs it when the session's
 * verification flag (AppSession.P0()) is set. Nothing else in the tree shows what it verifies or
 * shows, so it only records the call.
 */
public class c {

    public void d(Activity activity) {
        App.logDebug("plea verification requested on " + activity.getClass().getSimpleName());
    }
}
