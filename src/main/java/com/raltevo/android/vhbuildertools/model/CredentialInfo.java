package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A payment credential, sent by the wallet service with callback code 39 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class CredentialInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialInfo> CREATOR = new FieldSkippingCreator<CredentialInfo>() {
        @Override
        protected CredentialInfo create() {
            return new CredentialInfo();
        }

        @Override
        public CredentialInfo[] newArray(int size) {
            return new CredentialInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
