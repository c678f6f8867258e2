/*
 * Describes a push tokenization request and serializes it as a SafeParcel under ids 2 to 10. It
 * holds request and source type codes, an opaque payload, device and wallet ids, a UserAddress, an
 * auth flag, type ids and a listener binder. The nested Builder collects values through chained
 * setters. Its build method asks PushTokenizeCallbacks.create for a callback object, whose type
 * codes and binder fill the last two fields. PushTokenizeRequestCreator reads the same ids back,
 * so writer and reader must change together.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.tapandpay.issuer.UserAddress;

import java.util.concurrent.Executor;

/**
 * Data class for tokenizing push payloads
 */
public class PushTokenizeRequest extends AbstractSafeParcelable {

	@NonNull
	public static final Parcelable.Creator<PushTokenizeRequest> CREATOR = new PushTokenizeRequestCreator();

	final int requestType;

	final int sourceType;

	final byte[] payload;

	final String deviceId;

	final String walletId;

	final UserAddress userAddress;

	final boolean requiresAuth;

	/**
	 * Type codes taken from PushTokenizeCallbacks.getTypeCodes: 1 when a provision listener
	 * exists, 2 when an eligibility check exists, and 3 as well when that check passes. The array
	 * is empty when no callbacks were created.
	 */
	final int[] typeIds;

	/**
	 * Binder that the receiver can call back through; it is null when no callbacks were created.
	 */
	final IBinder listenerBinder;

	/**
	 * Package-private; Builder.build and PushTokenizeRequestCreator are the callers.
	 */
	PushTokenizeRequest(int requestType, int sourceType, byte[] payload, String deviceId, String walletId, UserAddress userAddress, boolean requiresAuth, int[] typeIds, IBinder listenerBinder) {
		this.requestType = requestType;
		this.sourceType = sourceType;
		this.payload = payload;
		this.deviceId = deviceId;
		this.walletId = walletId;
		this.userAddress = userAddress;
		this.requiresAuth = requiresAuth;
		this.typeIds = typeIds;
		this.listenerBinder = listenerBinder;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		int start = beginObjectHeader(dest);
		// Ids start at 2, and the creator's switch expects exactly these ids with these value
		// types.
		writeInt(dest, 2, requestType);
		writeInt(dest, 3, sourceType);
		writeByteArray(dest, 4, payload, false);
		writeString(dest, 5, deviceId, false);
		writeString(dest, 6, walletId, false);
		// Nests the UserAddress as its own parcelable and passes flags through; a null address is
		// omitted because writeNull is false.
		writeParcelable(dest, 7, userAddress, flags, false);
		writeBoolean(dest, 8, requiresAuth);
		writeIntArray(dest, 9, typeIds, false);
		// Writes a binder reference under id 10, so the receiver can call back through it.
		writeIBinder(dest, 10, listenerBinder, false);
		finishObjectHeader(dest, start);
	}

	/**
	 * Builder for {@link PushTokenizeRequest}.
	 */
	public static class Builder {
		/**
		 * Builder state starts at Java defaults (0, null and false) until a setter runs.
		 */
		private int requestType;

		private int sourceType;

		private byte[] payload;

		private String deviceId;

		private String walletId;

		private UserAddress userAddress;

		private boolean requiresAuth;

		/**
		 * Executor handed to PushTokenizeCallbacks.create; when it is null there, create makes a
		 * single-thread executor.
		 */
		private Executor executor;

		public Builder() {
		}

		@NonNull
		public PushTokenizeRequest build() {
			// create returns null when both listener arguments are null, as they are here. This
			// call therefore yields null, and the request below gets an empty type-id array and a
			// null binder.
			PushTokenizeCallbacks callbacks = PushTokenizeCallbacks.create(this.executor, null, null);

			// The payload array and the address are stored as given, not copied, so later changes
			// to them show up in the built request.
			return new PushTokenizeRequest(
				this.requestType,
				this.sourceType,
				this.payload,
				this.deviceId,
				this.walletId,
				this.userAddress,
				this.requiresAuth,
				callbacks == null ? new int[0] : callbacks.getTypeCodes(),
				callbacks == null ? null : callbacks);
		}

		@NonNull
		public Builder setWalletId(@NonNull String walletId) {
			this.walletId = walletId;
			return this;
		}

		@NonNull
		public Builder setDeviceId(@NonNull String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		@NonNull
		public Builder setRequestType(int requestType) {
			this.requestType = requestType;
			return this;
		}

		@NonNull
		public Builder setPayload(@NonNull byte[] payload) {
			this.payload = payload;
			return this;
		}

		@NonNull
		public Builder setSourceType(int sourceType) {
			this.sourceType = sourceType;
			return this;
		}

		@NonNull
		public Builder setUserAddress(@NonNull UserAddress userAddress) {
			this.userAddress = userAddress;
			return this;
		}
	}
}
