/*
 * Accepts only transaction code 2: it reads one v5, runs enforceNoDataAvail on the parcel, and
 * passes the v5 to a subclass's onUploadBatch. Any other code returns false.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.Parcel;

import com.raltevo.android.vhbuildertools.tapandpay.BaseStub;
import com.raltevo.android.vhbuildertools.internal.ParcelCodec;
import com.google.android.gms.measurement.internal.v5;

public abstract class UploadBatchesCallbackStub extends BaseStub implements IUploadBatchesCallback {
    public UploadBatchesCallbackStub() {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override // com.raltevo.android.vhbuildertools.tapandpay.BaseStub
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }
        // This read must mirror UploadBatchesCallbackProxy, which writes exactly one v5 after the
        // token, so adding a field means changing both sides.
        v5 batch = ParcelCodec.createParcelable(parcel, v5.CREATOR);
        ParcelCodec.enforceNoDataAvail(parcel);
        onUploadBatch(batch);
        return true;
    }
}
