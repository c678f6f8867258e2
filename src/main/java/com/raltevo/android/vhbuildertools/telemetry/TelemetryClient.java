/*
 * Sends TelemetryData to the Play services client telemetry service through the ApiClient
 * framework. A single static Api, built once from a client key and a TelemetryClientBuilder, tells
 * the framework how to create a TelemetryServiceClient. log() wraps the data in a
 * TelemetryDataConsumer inside a RemoteCall that requires the TELEMETRY feature. It then hands the
 * call to executeCall and returns its Task.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.raltevo.android.vhbuildertools.api.ApiClient;
import com.google.android.gms.tasks.Task;
import com.raltevo.android.vhbuildertools.binder.ClientFeatures;
import com.google.android.gms.common.internal.TelemetryData;
import com.raltevo.android.vhbuildertools.connection.TelemetryOptions;
import com.raltevo.android.vhbuildertools.connection.TelemetrySender;
import com.google.android.gms.common.api.internal.RemoteCall;

public final class TelemetryClient extends ApiClient implements TelemetrySender {
    public static final int zeroValue;
    private static final Api.AbstractClientBuilder clientFactory;
    private static final Api telemetryApi;
    private static final Api.ClientKey clientKey;

    static {
        zeroValue = 0;
        // The key and builder are created first because the Api constructor takes both.
        Api.ClientKey clientKey2 = new Api.ClientKey();
        clientKey = clientKey2;
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        clientFactory = telemetryClientBuilder;
        telemetryApi = new Api("ClientTelemetry.API", telemetryClientBuilder, clientKey2);
    }

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, telemetryApi, telemetryOptions, ApiClient.Settings.DEFAULT);
    }

    @Override
    public final Task<Void> log(TelemetryData telemetryData) {
        RemoteCall.RemoteCallBuilder builder = RemoteCall.builder();
        // The call declares the TELEMETRY feature, and automatic resolution of missing features is
        // switched off.
        builder.setFeatures(ClientFeatures.TELEMETRY);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryDataConsumer(telemetryData));
        return executeCall(builder.build());
    }
}
