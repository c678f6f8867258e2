/*
 * Sends trigger URI lists to a remote ITriggerUrisCallback. It writes the list into a parcel after
 * the interface token and issues transaction code 2, which TriggerUrisCallbackStub dispatches.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.IBinder;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.internal.BaseProxy;
import com.google.android.gms.measurement.internal.m5;

import java.util.List;

public final class TriggerUrisCallbackProxy extends BaseProxy implements ITriggerUrisCallback {
    /**
     * This constructor is package-private; MeasurementServiceStub creates the proxy when
     * queryLocalInterface finds no local callback.
     */
    TriggerUrisCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override // com.raltevo.android.vhbuildertools.measurement.ITriggerUrisCallback
    public final void onTriggerUrisReceived(List<m5> triggerUris) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeTypedList(triggerUris);
        sendTransaction(2, data);
    }
}
