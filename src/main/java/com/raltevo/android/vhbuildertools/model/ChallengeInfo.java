package com.raltevo.android.vhbuildertools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A verification challenge for a token, sent by the wallet service with callback code 35 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class ChallengeInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChallengeInfo> CREATOR = new FieldSkippingCreator<ChallengeInfo>() {
        @Override
        protected ChallengeInfo create() {
            return new ChallengeInfo();
        }

        @Override
        public ChallengeInfo[] newArray(int size) {
            return new ChallengeInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
