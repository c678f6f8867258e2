package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.ConnectionResult;

/**
 * The connectionless API manager an activity's ConnectionlessLifecycleHelper reports to: it runs
 * the registered API keys' calls while the activity is started and hears how a failed
 * connection's resolution ended.
 */
public interface ConnectionlessHandler {
    void start(ConnectionlessLifecycleHelper helper);

    void stop(ConnectionlessLifecycleHelper helper);

    void onError(ConnectionResult connectionResult, int clientId);

    void onReleased();
}
