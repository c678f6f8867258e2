/*
 * Request task that returns no payload: a response counts as success only when it carries a true
 * ack flag.
 */
package com.raltevo.android.vhbuildertools.request;

import android.os.Bundle;

final class OneWayRequestTask extends RequestTask {
    OneWayRequestTask(int requestId, int what, Bundle bundle) {
        super(requestId, what, bundle);
    }

    // A one-way request only expects an acknowledgement in its response.
    @Override // com.raltevo.android.vhbuildertools.request.RequestTask
    final void onResponse(Bundle bundle) {
        // A missing ack key reads as false, so an empty bundle is reported as error code 4 rather
        // than as a result.
        if (bundle.getBoolean("ack", false)) {
            deliverResult(null);
        } else {
            deliverError(new RequestError(4, "Invalid response to one way request", null));
        }
    }

    @Override // com.raltevo.android.vhbuildertools.request.RequestTask
    final boolean isOneWay() {
        return true;
    }
}
