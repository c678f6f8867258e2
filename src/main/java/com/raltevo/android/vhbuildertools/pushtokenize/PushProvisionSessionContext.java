/*
 * Immutable triple of server session id, device id and wallet id that can be sent as a SafeParcel
 * and printed for logs. writeToParcel writes the values through the getters under ids 1 to 3.
 * PushProvisionSessionContextCreator reads those ids back and passes them to the public
 * constructor.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PushProvisionSessionContext extends AbstractSafeParcelable {
	@NonNull
	public static final Parcelable.Creator<PushProvisionSessionContext> CREATOR = new PushProvisionSessionContextCreator();

	private final String serverSessionId;

	private final String deviceId;

	private final String walletId;

	/**
	 * The NonNull marks are not enforced here; the creator passes null for any field absent from
	 * the parcel.
	 */
	public PushProvisionSessionContext(@NonNull String serverSessionId, @NonNull String deviceId, @NonNull String walletId) {
		this.serverSessionId = serverSessionId;
		this.deviceId = deviceId;
		this.walletId = walletId;
	}

	@NonNull
	public String getDeviceId() {
		return deviceId;
	}

	@NonNull
	public String getServerSessionId() {
		return this.serverSessionId;
	}

	@NonNull
	public String getWalletId() {
		return walletId;
	}

	@Override
	@NonNull
	public String toString() {
		// Prints all three values, e.g. PushProvisionSessionContext{serverSessionId=s1,
		// deviceId=d1, walletId=w1}.
		return String.format("PushProvisionSessionContext{serverSessionId=%s, deviceId=%s, walletId=%s}", serverSessionId, this.deviceId, this.walletId);
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		int start = beginObjectHeader(dest);
		// Ids 1, 2 and 3 here must stay in step with the switch in
		// PushProvisionSessionContextCreator.
		writeString(dest, 1, getServerSessionId(), false);
		writeString(dest, 2, getDeviceId(), false);
		writeString(dest, 3, getWalletId(), false);
		finishObjectHeader(dest, start);
	}
}
