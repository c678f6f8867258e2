/*
 * Rebuilds a GetServiceResponse from SafeParcel data by reading field headers until the object's
 * end offset. Fields 1 to 4 map to extras, features, status and settings, and any other id is
 * skipped. A field that never appears keeps its null or zero default.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetServiceResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        SettingsData settingsData = null;
        com.google.android.gms.common.Feature[] features = null;
        int status = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (fieldId == 2) {
                features = SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.Feature.CREATOR);
            } else if (fieldId == 3) {
                status = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                settingsData = SafeParcelReader.createParcelable(parcel, header, SettingsData.CREATOR);
            }
        }
        // Parsing fails unless reading stopped exactly at the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetServiceResponse(bundle, features, status, settingsData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceResponse[size];
    }
}
