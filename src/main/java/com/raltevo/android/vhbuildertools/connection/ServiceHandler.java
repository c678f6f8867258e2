/*
 * Handles a binding result that carries a service binder. verifyService checks the binder's
 * interface descriptor against the client's and wraps the binder as the client's service
 * interface. It then moves the client into state 4 and fires onConnected. onHandleResult routes a
 * failed result to the failure listener, if one is set, and then to the client.
 */
package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceHandler extends ResultHandler {

    final ServiceClient client;
    public final IBinder binder;

    public ServiceHandler(ServiceClient client, int status, IBinder iBinder, Bundle bundle) {
        super(client, status, bundle);
        this.client = client;
        binder = iBinder;
    }

    @Override
    protected final void onHandleResult(ConnectionResult result) {
        if (ServiceClient.getConnectionFailedListener(client) != null) {
            ServiceClient.getConnectionFailedListener(client).onConnectionFailed(result);
        }
        client.onConnectionFailed(result);
    }

    @Override
    protected final boolean verifyService() {
        String descriptor;
        try {
            IBinder iBinder = binder;
            Preconditions.checkNotNull(iBinder);
            descriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            // A dead remote process surfaces here as RemoteException and counts as a failed
            // verification.
            Log.w("GmsClient", "service probably died");
            return false;
        }
        // A binder for a different interface is refused before any state change.
        if (!client.getServiceDescriptor().equals(descriptor)) {
            Log.w("GmsClient", "service descriptor mismatch: " + client.getServiceDescriptor() + " vs. " + descriptor);
            return false;
        }
        IInterface service = client.createServiceInterface(binder);
        if (service != null) {
            // The client moves to state 4 only from state 2 or state 3; from any other state
            // nothing changes, false is returned and onConnected does not fire.
            if (ServiceClient.replaceState(client, 2, 4, service) || ServiceClient.replaceState(client, 3, 4, service)) {
                // Clears the stored failure result once the connection has succeeded, before the
                // callbacks run.
                ServiceClient.setLastConnectionResult(client, null);
                // This local hides the field but refers to the same client.
                ServiceClient client = ServiceHandler.this.client;
                Bundle bundle = client.getConnectionHint();
                if (ServiceClient.getConnectionCallbacks(client) != null) {
                    ServiceClient.getConnectionCallbacks(this.client).onConnected(bundle);
                }
                return true;
            }
        }
        return false;
    }
}
