package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * State of a token in the wallet, sent by the wallet service with callback code 28 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class CardState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CardState> CREATOR = new FieldSkippingCreator<CardState>() {
        @Override
        protected CardState create() {
            return new CardState();
        }

        @Override
        public CardState[] newArray(int size) {
            return new CardState[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
