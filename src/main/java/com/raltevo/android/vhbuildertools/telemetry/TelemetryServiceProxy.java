/*
 * Client-side Binder proxy for the telemetry interface. sendTelemetryData takes a request parcel
 * from ServiceProxy, writes the TelemetryData into it, and sends it as transaction code 1 through
 * transactOneWay.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.tapandpay.ServiceProxy;
import com.raltevo.android.vhbuildertools.tapandpay.ParcelHelper;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryServiceProxy extends ServiceProxy implements IInterface {
    TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void sendTelemetryData(TelemetryData telemetryData) {
        Parcel parcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(parcel, telemetryData);
        transactOneWay(1, parcel);
    }
}
