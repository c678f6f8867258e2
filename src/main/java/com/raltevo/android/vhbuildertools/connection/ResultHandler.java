package com.raltevo.android.vhbuildertools.connection;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * One bind result of a ServiceClient, handled on the client's looper. Status 0 means the service
 * answered: verifyService decides whether the client is connected, and a refusal is handled as
 * an internal error (8). Any other status is a failure, with the resolution the bundle may carry
 * under "pendingIntent".
 */
public abstract class ResultHandler {
    private final ServiceClient<?> client;
    private final int status;
    private final Bundle bundle;

    protected ResultHandler(ServiceClient<?> client, int status, Bundle bundle) {
        this.client = client;
        this.status = status;
        this.bundle = bundle;
    }

    protected abstract void onHandleResult(ConnectionResult result);

    protected abstract boolean verifyService();

    public final void deliver() {
        if (status == ConnectionResult.SUCCESS) {
            if (!verifyService()) {
                ServiceClient.replaceState(client, ServiceClient.STATE_DISCONNECTED, null);
                onHandleResult(new ConnectionResult(ConnectionResult.INTERNAL_ERROR, null));
            }
            return;
        }
        ServiceClient.replaceState(client, ServiceClient.STATE_DISCONNECTED, null);
        PendingIntent resolution = bundle == null ? null : (PendingIntent) bundle.getParcelable("pendingIntent");
        onHandleResult(new ConnectionResult(status, resolution));
    }
}
