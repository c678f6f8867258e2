package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Card art of a token, sent by the wallet service with callback code 27 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class CardArt extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CardArt> CREATOR = new FieldSkippingCreator<CardArt>() {
        @Override
        protected CardArt create() {
            return new CardArt();
        }

        @Override
        public CardArt[] newArray(int size) {
            return new CardArt[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
