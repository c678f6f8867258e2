package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The wallet's default payment setting, sent by the wallet service with callback code 30 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class DefaultPaymentInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DefaultPaymentInfo> CREATOR = new FieldSkippingCreator<DefaultPaymentInfo>() {
        @Override
        protected DefaultPaymentInfo create() {
            return new DefaultPaymentInfo();
        }

        @Override
        public DefaultPaymentInfo[] newArray(int size) {
            return new DefaultPaymentInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
