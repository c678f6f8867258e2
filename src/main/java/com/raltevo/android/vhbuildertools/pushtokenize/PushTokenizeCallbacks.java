package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Binder callbacks for push tokenization; instances are made by {@link #create}.
 */
public final class PushTokenizeCallbacks extends PushTokenizeRequestCallbacks.PushTokenizeRequestStub {
	/**
	 * Capability codes advertised to the remote side through getTypeCodes.
	 */
	private final int[] typeCodes;

	private final Executor executor;

	private PushTokenizeCallbacks(int[] typeCodes, Executor executor, ProvisionListener provisionListener, EligibilityCheck eligibilityCheck) {
		this.typeCodes = typeCodes;
		this.executor = executor;
	}

	/**
	 * Creates an instance of push-tokenize callbacks that runs its work on the given executor.
	 *
	 * @param executor         executor for the callbacks; a single-thread executor is used when null
	 * @param simCallbacks     provision listener, may be null
	 * @param eligibilityCheck eligibility check, may be null
	 * @return the callbacks, or null when both listeners are null
	 */
	public static PushTokenizeCallbacks create(
		Executor executor,
		ProvisionListener simCallbacks,
		EligibilityCheck eligibilityCheck) {
		// With neither listener there is nothing to register, so callers must handle a null
		// result.
		if (simCallbacks == null
			&& eligibilityCheck == null) {
			return null;
		} else {
			// The order is fixed: 1 for a provision listener, 2 for an eligibility check, then 3
			// when it reports eligible. With both present and eligible the result is [1, 2, 3].
			ArrayList<Integer> typeCodes = new ArrayList();
			if (simCallbacks != null) {
				typeCodes.add(1);
			}

			if (eligibilityCheck != null) {
				typeCodes.add(2);
				if (eligibilityCheck.isEligible()) {
					typeCodes.add(3);
				}
			}

			// Unboxes the list into the int[] that the parcel field needs.
			Object[] array = typeCodes.toArray();
			int[] typeCodeArray = new int[array.length];
			for (int x = 0; x < array.length; ++x) {
				Object obj = array[x];

				typeCodeArray[x] = ((Number) Objects.requireNonNull(obj)).intValue();
			}

			if (executor == null) {
				executor = Executors.newSingleThreadExecutor();
			}
			return new PushTokenizeCallbacks(typeCodeArray, executor, simCallbacks, eligibilityCheck);
		}
	}

	@Override
	public void provision(@NonNull PushProvisionRequest request, @NonNull PushTokenizeResponseCallbacks callbacks) {

		// Work runs on the executor so the binder call returns at once. Any exception is reported
		// back as status 0.
		this.executor.execute(() -> {
			try {
				// no listener is kept, so this always fails and reports 0
				Preconditions.checkNotNull(null);
				throw new NullPointerException();
			} catch (Exception e) {
				Log.e("PushTokenizeCallbacks", "error", e);
				try {
					// A RemoteException here is only logged, and the result is not sent again.
					callbacks.onResult(0);
				} catch (RemoteException e1) {
					Log.e("PushTokenizeCallbacks", "Remote Exception", e1);
				}
			}
		});
	}

	@Override
	public void getSessionContext(@NonNull String sessionValue, @NonNull PushTokenizeResponseCallbacks callbacks) {
		this.executor.execute(() -> {
			try {
				// no listener is kept, so this always fails and reports 0
				Preconditions.checkNotNull(null);
				throw new NullPointerException();
			} catch (Exception e) {
				Log.e("PushTokenizeCallbacks", "error", e);
				try {
					callbacks.onResult(0);
				} catch (RemoteException e1) {
					Log.e("PushTokenizeCallbacks", "Remote Exception", e1);
				}
			}
		});
	}

	/**
	 * Returns the internal array itself, so callers must not modify it.
	 */
	@NonNull
	public int[] getTypeCodes() {
		return this.typeCodes;
	}
}
