/*
 * Carries a list of integer batch ids across a Parcel in the safe-parcel format, stored as field
 * 1. UploadBatchIdsCreator reads it back, and MeasurementServiceStub unpacks it for uploadBatches
 * in code 29.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class UploadBatchIds extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UploadBatchIds> CREATOR = new UploadBatchIdsCreator();
    public final List<Integer> batchIds;

    UploadBatchIds(List<Integer> list) {
        this.batchIds = list;
    }

    /**
     * Collects getNumber() from each value in argument order. For example, values numbered 3, 5
     * and 9 give [3, 5, 9], and calling with no arguments gives an empty list rather than null.
     */
    public static UploadBatchIds ofValues(NumberedValue... values) {
        List<Integer> ids = new ArrayList<>(values.length);
        for (NumberedValue value : values) {
            ids.add(Integer.valueOf(value.getNumber()));
        }
        return new UploadBatchIds(ids);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The field id 1 must match the id that UploadBatchIdsCreator checks, or the list is
        // skipped on read.
        SafeParcelWriter.writeIntegerList(parcel, 1, this.batchIds, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
