package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Details of one card in the wallet, sent by the wallet service with callback code 15 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class CardDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CardDetails> CREATOR = new FieldSkippingCreator<CardDetails>() {
        @Override
        protected CardDetails create() {
            return new CardDetails();
        }

        @Override
        public CardDetails[] newArray(int size) {
            return new CardDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
