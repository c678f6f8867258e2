/*
 * Adapts a ConnectionCallbacks to BaseGmsClient's callback interface: each connection event is
 * passed straight on with its bundle or cause unchanged, and nothing is kept between calls.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

/** A client's connection callbacks as the ServiceClient calls them. */
final class ClientCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
    private final ConnectionCallbacks callbacks;

    /**
     * callbacks must not be null, or the first event throws.
     */
    ClientCallbacks(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        callbacks.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
