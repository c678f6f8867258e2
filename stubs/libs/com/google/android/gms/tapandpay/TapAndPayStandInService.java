// Stand-in for the device wallet's TapAndPay service (Google Pay in Play services, bound with the
// action "com.google.android.gms.tapandpay.service.BIND"), which can't run here. It speaks the
// same binder interface as the app's TapAndPay client (interface token
// com.google.android.gms.tapandpay.internal.ITapAndPayService, answers through the
// ITapAndPayServiceCallbacks binder the client sends last) and behaves like a device on which
// no wallet has been set up yet:
//   21 active wallet id   -> code 19, status 15002 (no active wallet) until a wallet is created
//   30 stable hardware id -> code 23, a per-install id
//   74 list tokens        -> code 50, no tokens (no card provisioned)
//   23, 24, 28, 29        -> code 2, status RESOLUTION_REQUIRED whose resolution opens the
//                            wallet's screen (TapAndPayStandInActivity), which finishes at once
//                            with RESULT_OK; 29 (create wallet) also creates the wallet.
// Under Robolectric a test registers the binder for the client's intent, e.g.
//   shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
//       new Intent(TapAndPayStandInService.ACTION).setPackage("com.google.android.gms"),
//       new ComponentName(app, TapAndPayStandInService.class),
//       TapAndPayStandInService.binderFor(app));
// and answers the wallet screen the app started for a result with
//   shadowOf(activity).receiveResult(startedIntent, Activity.RESULT_OK, resultData).
package com.google.android.gms.tapandpay;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.UUID;

public class TapAndPayStandInService extends Service {
    public static final String ACTION = "com.google.android.gms.tapandpay.service.BIND";
    public static final String DESCRIPTOR = "com.google.android.gms.tapandpay.internal.ITapAndPayService";
    public static final String CALLBACKS_DESCRIPTOR = "com.google.android.gms.tapandpay.internal.ITapAndPayServiceCallbacks";
    /** TapAndPayStatusCodes.TAP_AND_PAY_NO_ACTIVE_WALLET. */
    public static final int NO_ACTIVE_WALLET = 15002;

    private WalletBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new WalletBinder(this);
        }
        return binder;
    }

    /** The service's binder for a context, for hosts that bind without starting the service. */
    public static IBinder binderFor(Context context) {
        return new WalletBinder(context);
    }

    static final class WalletBinder extends Binder {
        private final Context context;
        private final String hardwareId = UUID.randomUUID().toString();
        private String walletId;

        WalletBinder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            IBinder callbacks;
            switch (code) {
                case 21:
                    callbacks = data.readStrongBinder();
                    if (walletId == null) {
                        answer(callbacks, 19, new Status(NO_ACTIVE_WALLET, "No active wallet"), null);
                    } else {
                        answer(callbacks, 19, new Status(CommonStatusCodes.SUCCESS), walletId);
                    }
                    break;
                case 30:
                    callbacks = data.readStrongBinder();
                    answer(callbacks, 23, new Status(CommonStatusCodes.SUCCESS), hardwareId);
                    break;
                case 74:
                    callbacks = data.readStrongBinder();
                    answerTokens(callbacks);
                    break;
                case 29:
                    callbacks = data.readStrongBinder();
                    if (walletId == null) {
                        walletId = UUID.randomUUID().toString();
                    }
                    answerWithWalletScreen(callbacks, code);
                    break;
                case 28:
                    if (data.readInt() != 0) {
                        // the push tokenize request: a safe-parcel object, skipped whole
                        data.setDataPosition(SafeParcelReader.validateObjectHeader(data));
                    }
                    callbacks = data.readStrongBinder();
                    answerWithWalletScreen(callbacks, code);
                    break;
                case 24:
                    data.readInt();
                    data.readString();
                    callbacks = data.readStrongBinder();
                    answerWithWalletScreen(callbacks, code);
                    break;
                case 23:
                    data.readInt();
                    data.readString();
                    data.readString();
                    data.readInt();
                    callbacks = data.readStrongBinder();
                    answerWithWalletScreen(callbacks, code);
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }

        private static Parcel callbackParcel(Status status) {
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(CALLBACKS_DESCRIPTOR);
            parcel.writeInt(1);
            status.writeToParcel(parcel, 0);
            return parcel;
        }

        private static void send(IBinder callbacks, int code, Parcel parcel) throws RemoteException {
            try {
                callbacks.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
        }

        private static void answer(IBinder callbacks, int code, Status status, String value) throws RemoteException {
            Parcel parcel = callbackParcel(status);
            parcel.writeString(value);
            send(callbacks, code, parcel);
        }

        private static void answerTokens(IBinder callbacks) throws RemoteException {
            Parcel parcel = callbackParcel(new Status(CommonStatusCodes.SUCCESS));
            parcel.writeInt(0);
            send(callbacks, 50, parcel);
        }

        /** The flow needs the wallet's screen: the status's resolution opens it. */
        private void answerWithWalletScreen(IBinder callbacks, int request) throws RemoteException {
            Intent screen = new Intent(context, TapAndPayStandInActivity.class)
                .putExtra(TapAndPayStandInActivity.EXTRA_REQUEST, request);
            PendingIntent resolution = PendingIntent.getActivity(context, request, screen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            send(callbacks, 2, callbackParcel(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Wallet screen", resolution)));
        }
    }
}
