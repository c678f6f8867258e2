/*
 * Binder interface for the two calls a peer makes into this process: getSessionContext with a
 * string, and provision with a PushProvisionRequest. Each call also carries a binder for the
 * response callback. PushTokenizeRequestStub unpacks incoming transactions 2 and 3 and forwards
 * them to the abstract methods, which PushTokenizeCallbacks implements.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.IInterface;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.tapandpay.BaseStub;
import com.raltevo.android.vhbuildertools.tapandpay.ParcelHelper;

public interface PushTokenizeRequestCallbacks extends IInterface {
	void provision(@NonNull PushProvisionRequest request, @NonNull PushTokenizeResponseCallbacks callbacks);

	void getSessionContext(@NonNull String val, @NonNull PushTokenizeResponseCallbacks callbacks);

	abstract class PushTokenizeRequestStub extends BaseStub implements PushTokenizeRequestCallbacks {
		public PushTokenizeRequestStub() {
			// Descriptor string passed to BaseStub; it must equal the descriptor the caller uses
			// for this interface.
			super("com.google.android.gms.tapandpay.issuer.IPushTokenizeRequestCallbacks");
		}

		@Override
		protected boolean dispatchTransaction(int transactionCode, @NonNull Parcel data, @NonNull Parcel reply, int flags) {
			switch (transactionCode) {
				case 2: {
					String val = data.readString();
					PushTokenizeResponseCallbacks callbacks = PushTokenizeResponseCallbacks.PushTokenizeResponseStub.asInterface(data.readStrongBinder());
					ParcelHelper.checkEnd(data);
					this.getSessionContext(val, callbacks);
					return true;
				}
				case 3: {
					PushProvisionRequest request = (PushProvisionRequest) ParcelHelper.readParcelable(data, PushProvisionRequest.CREATOR);
					PushTokenizeResponseCallbacks callbacks = PushTokenizeResponseCallbacks.PushTokenizeResponseStub.asInterface(data.readStrongBinder());
					ParcelHelper.checkEnd(data);
					this.provision(request, callbacks);
					return true;
				}
				default: {
					// Returning false reports that this transaction code is not handled here.
					return false;
				}
			}
		}
	}
}
