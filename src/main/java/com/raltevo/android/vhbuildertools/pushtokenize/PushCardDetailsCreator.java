/*
 * Rebuilds PushCardDetails from a SafeParcel by walking tagged fields up to the object's end
 * position and filling locals by field id. It then calls the package-private constructor. Field
 * order in the parcel does not matter; only the ids do.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PushCardDetailsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// validateObjectHeader checks the object header and returns the absolute end offset, which
		// bounds the loop below.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// These defaults stand for absent fields: a string that was never written stays null, an
		// int stays 0 and the flag stays false.
		String tokenRequestorId = null;
		String cardholderName = null;
		String lastFour = null;
		String expiry = null;
		String displayName = null;
		int kind = 0;
		int state = 0;
		int variant = 0;
		boolean active = false;
		while (parcel.dataPosition() < end) {
			int readHeader = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(readHeader)) {
				case 1: tokenRequestorId = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 2: cardholderName = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 3: lastFour = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 4: expiry = SafeParcelReader.createString(parcel, readHeader);
					break;
				case 5: kind = SafeParcelReader.readInt(parcel, readHeader);
					break;
				case 6: state = SafeParcelReader.readInt(parcel, readHeader);
					break;
				case 7: variant = SafeParcelReader.readInt(parcel, readHeader);
					break;
				case 8: active = SafeParcelReader.readBoolean(parcel, readHeader);
					break;
				case 9: displayName = SafeParcelReader.createString(parcel, readHeader);
					break;
				// An unknown id is skipped by its stored size, so a writer with extra fields can
				// still be read.
				default: SafeParcelReader.skipUnknownField(parcel, readHeader);
			}
		}
		// Throws if the loop finished anywhere but the recorded end, which means a field size did
		// not match the data.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new PushCardDetails(tokenRequestorId, cardholderName, lastFour, expiry, kind, state, variant, active, displayName);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PushCardDetails[size];
	}
}
