/*
 * Creates the telemetry Api's client. buildClient casts the untyped options object to
 * TelemetryOptions and passes everything to a new TelemetryServiceClient, so any other options
 * type causes a ClassCastException.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.raltevo.android.vhbuildertools.connection.ClientSettings;
import com.raltevo.android.vhbuildertools.connection.TelemetryOptions;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    TelemetryClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, OnConnectionFailedListener connectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        return new TelemetryServiceClient(context, looper, clientSettings, (TelemetryOptions) obj, connectionFailedListener, connectionCallbacks);
    }
}
