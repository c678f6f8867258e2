package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Details of a pass in the wallet, sent by the wallet service with callback code 4 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class PassDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PassDetails> CREATOR = new FieldSkippingCreator<PassDetails>() {
        @Override
        protected PassDetails create() {
            return new PassDetails();
        }

        @Override
        public PassDetails[] newArray(int size) {
            return new PassDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
