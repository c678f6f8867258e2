package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Information about a card issuer, sent by the wallet service with callback code 51 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class IssuerInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IssuerInfo> CREATOR = new FieldSkippingCreator<IssuerInfo>() {
        @Override
        protected IssuerInfo create() {
            return new IssuerInfo();
        }

        @Override
        public IssuerInfo[] newArray(int size) {
            return new IssuerInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
