/*
 * Handles only transaction code 2, as sent by TriggerUrisCallbackProxy: it rebuilds the m5 list
 * and passes it to onTriggerUrisReceived, which a subclass implements.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.Parcel;

import com.raltevo.android.vhbuildertools.tapandpay.BaseStub;
import com.raltevo.android.vhbuildertools.internal.ParcelCodec;
import com.google.android.gms.measurement.internal.m5;

import java.util.ArrayList;

public abstract class TriggerUrisCallbackStub extends BaseStub implements ITriggerUrisCallback {
    public TriggerUrisCallbackStub() {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override // com.raltevo.android.vhbuildertools.tapandpay.BaseStub
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Any other code returns false and is left unhandled.
        if (code != 2) {
            return false;
        }
        // createTypedArrayList reads the list in the same layout that writeTypedList wrote it, so
        // a null list sent by the proxy arrives here as null.
        ArrayList triggerUris = parcel.createTypedArrayList(m5.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        onTriggerUrisReceived(triggerUris);
        return true;
    }
}
