/*
 * Turns a SafeParcel back into a PushProvisionSessionContext, reading ids 1 to 3 as strings and
 * skipping any other id.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PushProvisionSessionContextCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// End offset of this object; the loop stops there and ensureAtEnd checks that no field ran
		// past it.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String sessionId = null;
		String deviceId = null;
		String walletId = null;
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
				default:
					SafeParcelReader.skipUnknownField(parcel, readHeader);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// Any id missing from the parcel reaches the constructor as null despite its NonNull
		// marks.
		return new PushProvisionSessionContext(sessionId, deviceId, walletId);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PushProvisionSessionContext[size];
	}
}
