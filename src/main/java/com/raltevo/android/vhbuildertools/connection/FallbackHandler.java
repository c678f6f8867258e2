/*
 * Handles a binding result for a client whose service gets no binder check. On failure it prefers
 * the client's local fallback when that is enabled and possible. Otherwise it reports the result
 * to the client's progress callbacks, then to its failure handling. Verification always reports
 * success and passes.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class FallbackHandler extends ResultHandler {

    final ServiceClient client;

    public FallbackHandler(ServiceClient client, int status, Bundle bundle) {
        super(client, status, bundle);
        this.client = client;
    }

    @Override
    protected final void onHandleResult(ConnectionResult result) {
        // Both conditions must hold; the fallback then takes the place of the failure reporting
        // below.
        if (client.enableLocalFallback() && ServiceClient.canUseLocalFallback(client)) {
            ServiceClient.triggerLocalFallback(client, 16);
            return;
        }
        client.progressCallbacks.onReportServiceBinding(result);
        client.onConnectionFailed(result);
    }

    @Override
    protected final boolean verifyService() {
        client.progressCallbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
