package com.raltevo.android.vhbuildertools.telemetry;

import android.content.Context;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.connection.ClientSettings;
import com.raltevo.android.vhbuildertools.connection.TelemetryOptions;
import com.raltevo.android.vhbuildertools.connectionless.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.connectionless.ConnectionFailedListener;

final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    TelemetryClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionFailedListener connectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        return new TelemetryServiceClient(context, looper, clientSettings, (TelemetryOptions) obj, connectionFailedListener, connectionCallbacks);
    }
}
