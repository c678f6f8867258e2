package com.raltevo.android.vhbuildertools.capability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.raltevo.android.vhbuildertools.model.FieldSkippingCreator;

/**
 * The wallet's capabilities, sent by the wallet service with callback code 47 and read through CREATOR. The app reads
 * none of its fields, so it travels as an empty safe-parcel object.
 */
public final class CapabilityInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CapabilityInfo> CREATOR = new FieldSkippingCreator<CapabilityInfo>() {
        @Override
        protected CapabilityInfo create() {
            return new CapabilityInfo();
        }

        @Override
        public CapabilityInfo[] newArray(int size) {
            return new CapabilityInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
