/*
 * Bundles an issuer id, an int mode and an enabled flag into a SafeParcel. Its ids start at 2, not
 * 1. PushTokenizeOptionsCreator matches the same ids, 2 to 4, so a field 1 from another writer
 * would just be skipped.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PushTokenizeOptions extends AbstractSafeParcelable {
	@NonNull
	public static final Parcelable.Creator<PushTokenizeOptions> CREATOR = new PushTokenizeOptionsCreator();

	final String issuerId;

	final int mode;

	final boolean enabled;

	/**
	 * Public constructor with no validation; a null issuerId is later left out of the parcel.
	 */
	public PushTokenizeOptions(@NonNull String issuerId, int mode, boolean enabled) {
		this.issuerId = issuerId;
		this.mode = mode;
		this.enabled = enabled;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		int start = beginObjectHeader(dest);
		// issuerId goes under field id 2; changing any of these ids needs the same change in
		// PushTokenizeOptionsCreator.
		writeString(dest, 2, this.issuerId, false);
		writeInt(dest, 3, this.mode);
		writeBoolean(dest, 4, this.enabled);
		finishObjectHeader(dest, start);
	}
}
