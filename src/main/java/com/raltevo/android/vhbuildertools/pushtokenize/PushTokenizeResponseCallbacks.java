/*
 * Single-method binder interface for reporting an int status code back to the caller. asInterface
 * turns a received binder into a PushTokenizeResponseCallbacks. It prefers a local object and
 * otherwise wraps the binder in PushTokenizeResponseProxy. The proxy's onResult sends the code as
 * one-way transaction 4.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.tapandpay.ServiceProxy;
import com.raltevo.android.vhbuildertools.tapandpay.BaseStub;

/**
 * Interface for push-tokenize response callbacks.
 */
public interface PushTokenizeResponseCallbacks extends IInterface {
	/**
	 * Callback for the result of a request.
	 */
	void onResult(int statusCode) throws RemoteException;

	abstract class PushTokenizeResponseStub extends BaseStub implements PushTokenizeResponseCallbacks {
		@NonNull
		public static PushTokenizeResponseCallbacks asInterface(@NonNull IBinder iBinder) {
			// A null binder gives null despite the NonNull mark, so callers must handle a null
			// result.
			if (iBinder == null) {
				return null;
			} else {
				// queryLocalInterface returns the object itself when it lives in this process
				// under this descriptor, which skips a binder round trip.
				IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.tapandpay.issuer.IPushTokenizeResponseCallbacks");
				return (iInterface instanceof PushTokenizeResponseCallbacks) ? (PushTokenizeResponseCallbacks) iInterface : new PushTokenizeResponseProxy(iBinder);
			}
		}

		public static class PushTokenizeResponseProxy extends ServiceProxy implements PushTokenizeResponseCallbacks {
			PushTokenizeResponseProxy(IBinder binder) {
				super(binder, "com.google.android.gms.tapandpay.issuer.IPushTokenizeResponseCallbacks");
			}

			@Override
			public void onResult(int statusCode) throws RemoteException {
				Parcel parcel = obtainRequestParcel();
				parcel.writeInt(statusCode);
				// One-way, so this returns without waiting for the remote side to process the
				// code.
				transactOneWay(4, parcel);
			}
		}

		protected PushTokenizeResponseStub() {
			super(null);
		}
	}
}
