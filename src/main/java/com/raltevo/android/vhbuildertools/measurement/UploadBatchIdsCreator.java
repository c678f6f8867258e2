/*
 * Rebuilds an UploadBatchIds from the safe-parcel layout that UploadBatchIds.writeToParcel
 * produces, scanning field headers until the object's end position.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class UploadBatchIdsCreator implements Parcelable.Creator<UploadBatchIds> {
    @Override // android.os.Parcelable.Creator
    public final UploadBatchIds createFromParcel(Parcel parcel) {
        // end is the position just past this object; the loop stops there so that data following
        // the object stays in the parcel for the next reader.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // This stays null when field 1 never appears, so the resulting batchIds can be null; if
        // field 1 appears twice, the last copy wins.
        ArrayList<Integer> batchIds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only field 1 holds the id list; any other field is skipped.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                batchIds = SafeParcelReader.createIntegerList(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at end before the object is returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UploadBatchIds(batchIds);
    }

    @Override // android.os.Parcelable.Creator
    public final UploadBatchIds[] newArray(int size) {
        return new UploadBatchIds[size];
    }
}
