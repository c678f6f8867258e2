/*
 * Reads the object header to learn where the Feature ends, then reads fields by id until that
 * point, in whatever order they come; a missing field keeps version 0 or a null name.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a Feature written by Feature.writeToParcel: version as field 1 and name as field 2.
 */
public final class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public Feature createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their size, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the object's end instead of landing on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(version, name);
    }

    @Override
    public Feature[] newArray(int size) {
        return new Feature[size];
    }
}
