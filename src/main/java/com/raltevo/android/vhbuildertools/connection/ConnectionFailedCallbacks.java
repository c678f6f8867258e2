/*
 * Adapts an OnConnectionFailedListener to BaseGmsClient's listener interface, passing each
 * failure's ConnectionResult on unchanged.
 */
package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

/** A client's connection-failed listener as the ServiceClient calls it. */
final class ConnectionFailedCallbacks implements BaseGmsClient.BaseOnConnectionFailedListener {
    private final OnConnectionFailedListener listener;

    /**
     * listener must not be null; it is used only when a failure arrives, so a null one throws then
     * rather than here.
     */
    ConnectionFailedCallbacks(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
