package com.raltevo.android.vhbuildertools.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.binder.BinderProxy;
import com.raltevo.android.vhbuildertools.binder.ParcelUtils;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryServiceProxy extends BinderProxy implements IInterface {
    TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void sendTelemetryData(TelemetryData telemetryData) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, telemetryData);
        sendTransaction(1, parcel);
    }
}
