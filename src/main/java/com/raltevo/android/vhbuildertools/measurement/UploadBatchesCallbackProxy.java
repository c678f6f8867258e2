/*
 * Forwards one v5 to a remote IUploadBatchesCallback. It writes the interface token, then the v5
 * through ParcelCodec.writeParcelable, and sends transaction code 2, which
 * UploadBatchesCallbackStub reads back.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.IBinder;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.internal.BaseProxy;
import com.raltevo.android.vhbuildertools.internal.ParcelCodec;
import com.google.android.gms.measurement.internal.v5;

public final class UploadBatchesCallbackProxy extends BaseProxy implements IUploadBatchesCallback {
    /**
     * Built by MeasurementServiceStub when the incoming binder has no local
     * IUploadBatchesCallback.
     */
    UploadBatchesCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override // com.raltevo.android.vhbuildertools.measurement.IUploadBatchesCallback
    public final void onUploadBatch(v5 batch) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeParcelable(data, batch);
        sendTransaction(2, data);
    }
}
