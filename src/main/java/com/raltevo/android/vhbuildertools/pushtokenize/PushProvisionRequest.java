/*
 * Carries a session id, device id, wallet id, token reference id and enabled flag across a binder
 * call as a SafeParcel. PushTokenizeRequestStub reads it from incoming transaction 3 through
 * CREATOR and hands it to provision. writeToParcel must use the same ids, 1 to 5, that
 * PushProvisionRequestCreator switches on.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable request handed to the provision callback.
 */
public class PushProvisionRequest extends AbstractSafeParcelable {

	@NonNull
	public static final Parcelable.Creator<PushProvisionRequest> CREATOR = new PushProvisionRequestCreator();

	final String sessionId;

	final String deviceId;

	final String walletId;

	final String tokenRefId;

	final boolean isEnabled;

	/**
	 * Package-private; PushProvisionRequestCreator builds instances, and any field missing from
	 * the parcel arrives here as null or false.
	 */
	PushProvisionRequest(String sessionId, String deviceId, String walletId, String tokenRefId, boolean isEnabled) {
		this.sessionId = sessionId;
		this.deviceId = deviceId;
		this.walletId = walletId;
		this.tokenRefId = tokenRefId;
		this.isEnabled = isEnabled;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		int start = beginObjectHeader(dest);
		// A null string is omitted rather than written as null, because writeNull is false.
		writeString(dest, 1, sessionId, false);
		writeString(dest, 2, deviceId, false);
		writeString(dest, 3, walletId, false);
		writeString(dest, 4, tokenRefId, false);
		writeBoolean(dest, 5, isEnabled);
		finishObjectHeader(dest, start);
	}
}
