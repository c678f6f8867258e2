/*
 * Runs inside a RemoteCall. accept receives the connected TelemetryServiceClient and the call's
 * TaskCompletionSource. It sends the stored data through the service proxy and then completes the
 * task with null. The send happens before completion, so a send that throws leaves the task unset
 * here.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.raltevo.android.vhbuildertools.connection.ServiceClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;

public final class TelemetryDataConsumer implements RemoteCallAcceptor {
    public final TelemetryData telemetryData;

    public TelemetryDataConsumer(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ServiceClient telemetryServiceClient = (TelemetryServiceClient) obj;
        int i = TelemetryClient.zeroValue;
        ((TelemetryServiceProxy) telemetryServiceClient.getService()).sendTelemetryData(this.telemetryData);
        ((TaskCompletionSource) obj2).setResult(null);
    }
}
