package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result of a provisioning request, sent by the wallet service with callback code 31 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class ProvisionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProvisionResult> CREATOR = new FieldSkippingCreator<ProvisionResult>() {
        @Override
        protected ProvisionResult create() {
            return new ProvisionResult();
        }

        @Override
        public ProvisionResult[] newArray(int size) {
            return new ProvisionResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
