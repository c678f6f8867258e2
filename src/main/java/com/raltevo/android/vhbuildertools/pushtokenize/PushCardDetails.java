/*
 * Holds one card's details (a requestor id, cardholder name, last four digits, expiry, three int
 * codes, an active flag and a display name) and writes them as a SafeParcel. The constructor is
 * package-private, and PushCardDetailsCreator calls it when a parcel is read back. The public
 * getters expose four of the nine values. The field ids written here, 1 to 9, must match the
 * switch in PushCardDetailsCreator, or values go to the wrong slot or are skipped.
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

public final class PushCardDetails extends AbstractSafeParcelable {
	@NonNull
	public static final Parcelable.Creator<PushCardDetails> CREATOR = new PushCardDetailsCreator();

	final String tokenRequestorId;

	final String cardholderName;

	final String lastFour;

	final String expiry;

	final int kind;

	final int state;

	final int variant;

	final boolean active;

	final String displayName;

	/**
	 * No argument is checked, so nulls from a parcel with missing fields pass straight into the
	 * fields.
	 */
	PushCardDetails(String tokenRequestorId, String cardholderName, String lastFour, String expiry, int kind, int state, int variant, boolean active, String displayName) {
		this.tokenRequestorId = tokenRequestorId;
		this.cardholderName = cardholderName;
		this.lastFour = lastFour;
		this.expiry = expiry;
		this.kind = kind;
		this.state = state;
		this.variant = variant;
		this.active = active;
		this.displayName = displayName;
	}

	@NonNull
	public String getLastFour() {
		return this.lastFour;
	}

	public boolean isActive() {
		return this.active;
	}

	@NonNull
	public String getTokenRequestorId() {
		return this.tokenRequestorId;
	}

	public int getVariant() {
		return this.variant;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// beginObjectHeader returns the start position that finishObjectHeader needs to back-fill
		// the total length, so every field write must sit between the two calls.
		int start = beginObjectHeader(dest);
		// Because writeNull is false, a null string is left out of the parcel and the reader keeps
		// its null default.
		writeString(dest, 1, this.tokenRequestorId, false);
		writeString(dest, 2, this.cardholderName, false);
		writeString(dest, 3, this.lastFour, false);
		writeString(dest, 4, this.expiry, false);
		writeInt(dest, 5, this.kind);
		writeInt(dest, 6, this.state);
		writeInt(dest, 7, this.variant);
		writeBoolean(dest, 8, this.active);
		writeString(dest, 9, this.displayName, false);
		finishObjectHeader(dest, start);
	}
}
