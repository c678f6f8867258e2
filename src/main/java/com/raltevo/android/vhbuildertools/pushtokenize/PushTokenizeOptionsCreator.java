/*
 * Reads PushTokenizeOptions from a SafeParcel by ids 2 to 4; any other id, including 1, is skipped
 * by its size.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PushTokenizeOptionsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Bounds the loop at this object's end, so a following object in the same parcel is not
		// consumed.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String issuerId = null;
		int mode = 0;
		boolean enabled = false;
		while (parcel.dataPosition() < end) {
			int readHeader = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(readHeader)) {
				case 2:
					issuerId = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 3:
					mode = SafeParcelReader.readInt(parcel, readHeader);
					break;
				case 4:
					enabled = SafeParcelReader.readBoolean(parcel, readHeader);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, readHeader);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// Absent fields arrive as null, 0 or false; e.g. a parcel holding only id 3 with value 5
		// gives mode 5, issuerId null and enabled false.
		return new PushTokenizeOptions(issuerId, mode, enabled);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PushTokenizeOptions[size];
	}
}
