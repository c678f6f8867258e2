/*
 * Connects to the Play services client telemetry service over Binder. The framework uses the start
 * action to bind and the descriptor to identify the interface. createServiceInterface turns the
 * returned IBinder into a TelemetryServiceProxy. The options given at construction are converted
 * to a Bundle and sent as request extras.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.binder.ClientFeatures;
import com.google.android.gms.common.Feature;
import com.raltevo.android.vhbuildertools.connection.ClientSettings;
import com.raltevo.android.vhbuildertools.connection.ServiceClient2;
import com.raltevo.android.vhbuildertools.connection.TelemetryOptions;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class TelemetryServiceClient extends ServiceClient2 {
    private final TelemetryOptions telemetryOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions2, OnConnectionFailedListener connectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        super(context, looper, 270, clientSettings, connectionFailedListener, connectionCallbacks);
        this.telemetryOptions = telemetryOptions2;
    }

    @Override
    @NonNull
    protected final String getServiceDescriptor() {
        // This must be the same string used in createServiceInterface and TelemetryServiceProxy.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // When the service runs in the same process, queryLocalInterface returns the local object
        // and it is used directly. Otherwise the binder is wrapped in a new proxy.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ClientFeatures.ALL;
    }

    @Override
    protected final Bundle getServiceRequestExtras() {
        return this.telemetryOptions.toBundle();
    }
}
