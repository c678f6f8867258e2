// Stand-in for com.google.android.gms.tapandpay.firstparty.c (play-services-tapandpay, whose
// classes ship under short names), which no public registry serves. A wallet item the service
// sends with callback code 48; read from the callback parcel through CREATOR. The app reads none
// of its fields, so the stand-in consumes the safe-parcel object whole.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class c extends AbstractSafeParcelable {
    public static final Parcelable.Creator<c> CREATOR = new Parcelable.Creator<c>() {
        @Override
        public c createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new c();
        }

        @Override
        public c[] newArray(int size) {
            return new c[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
