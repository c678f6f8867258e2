/*
 * Reads a PushProvisionRequest back from a SafeParcel, matching fields by ids 1 to 5 in any order
 * and ignoring ids it does not know.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PushProvisionRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The returned end offset bounds the loop; ensureAtEnd later rejects a parcel whose field
		// sizes overshoot it.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String sessionId = null;
		String deviceId = null;
		String walletId = null;
		String tokenRefId = null;
		// Absent fields keep these defaults, so a parcel without field 5 yields isEnabled false.
		boolean isEnabled = false;
		while (parcel.dataPosition() < end) {
			int readHeader = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(readHeader)) {
				case 1:
					sessionId = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 2:
					deviceId = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 3:
					walletId = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 4:
					tokenRefId = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 5:
					isEnabled = SafeParcelReader.readBoolean(parcel, readHeader);
					break;
				default:
					// Skipping by size lets a writer add ids above 5 without breaking this reader.
					SafeParcelReader.skipUnknownField(parcel, readHeader);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new PushProvisionRequest(sessionId, deviceId, walletId, tokenRefId, isEnabled);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PushProvisionRequest[size];
	}
}
