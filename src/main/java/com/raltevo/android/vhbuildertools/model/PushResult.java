package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result of a push request, sent by the wallet service with callback code 8 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class PushResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PushResult> CREATOR = new FieldSkippingCreator<PushResult>() {
        @Override
        protected PushResult create() {
            return new PushResult();
        }

        @Override
        public PushResult[] newArray(int size) {
            return new PushResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
