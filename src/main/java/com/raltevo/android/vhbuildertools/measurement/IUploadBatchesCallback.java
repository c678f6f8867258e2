/*
 * Receives one v5 per call, carried over Binder by UploadBatchesCallbackProxy and
 * UploadBatchesCallbackStub.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.v5;

public interface IUploadBatchesCallback extends IInterface {
    void onUploadBatch(v5 batch);
}
