/*
 * Rebuilds a PushTokenizeRequest from a SafeParcel, reading ids 2 to 10 into locals and calling
 * the package-private constructor once the object's end is reached.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tapandpay.issuer.UserAddress;

public final class PushTokenizeRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The end offset of this object bounds the loop; fields may come in any order.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Defaults for missing fields: null for the arrays, address and binder, 0 for the type
		// codes, and false for the auth flag.
		byte[] payload = null;
		String deviceId = null;
		String walletId = null;
		UserAddress userAddress = null;
		int[] typeIds = null;
		IBinder listenerBinder = null;
		int requestType = 0;
		int sourceType = 0;
		boolean requiresAuth = false;
		while (parcel.dataPosition() < end) {
			int readHeader = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(readHeader)) {
				case 2: requestType = SafeParcelReader.readInt(parcel, readHeader);
				break;
				case 3: sourceType = SafeParcelReader.readInt(parcel, readHeader);
				break;
				case 4: payload = SafeParcelReader.createByteArray(parcel, readHeader);
				break;
				case 5: deviceId = SafeParcelReader.createString(parcel, readHeader);
				break;
				case 6: walletId = SafeParcelReader.createString(parcel, readHeader);
				break;
				// The nested UserAddress is rebuilt through its own CREATOR, so that class owns
				// its format.
				case 7: userAddress = (UserAddress)SafeParcelReader.createParcelable(parcel, readHeader, UserAddress.CREATOR);
				break;
				case 8: requiresAuth = SafeParcelReader.readBoolean(parcel, readHeader);
				break;
				case 9: typeIds = SafeParcelReader.createIntArray(parcel, readHeader);
				break;
				// Reads back the binder handle written under id 10; it stays null if the writer
				// left it out.
				case 10: listenerBinder = SafeParcelReader.readIBinder(parcel, readHeader);
				break;
				// Unknown ids, including 1, are skipped by their size instead of failing.
				default: SafeParcelReader.skipUnknownField(parcel, readHeader);
			}
		}

		// Throws when the read position ends anywhere but the recorded end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new PushTokenizeRequest(requestType, sourceType, payload, deviceId, walletId, userAddress, requiresAuth, typeIds, listenerBinder);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PushTokenizeRequest[size];
	}
}
