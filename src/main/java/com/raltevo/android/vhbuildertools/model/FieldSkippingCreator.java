package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for the wallet service's result objects whose fields the app never reads: the whole
 * safe-parcel object is consumed field by field, so the callback parcel ends where the service
 * wrote it and the trailing-data check of the callbacks stub holds.
 */
public abstract class FieldSkippingCreator<T> implements Parcelable.Creator<T> {

    @Override
    public final T createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return create();
    }

    protected abstract T create();
}
