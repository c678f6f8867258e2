/*
 * Client side of the tap-and-pay service binder. Each request method takes a descriptor-stamped
 * parcel from obtainRequestParcel and writes its arguments in a fixed order, with the
 * TapAndPayCallbacks binder last. It then sends the parcel with transactAndCheck under its own
 * transaction code. Results arrive through the callbacks binder, decoded by
 * TapAndPayCallbacksStub; transactAndCheck only surfaces an exception written into the immediate
 * reply.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.pushtokenize.PushTokenizeRequest;

public final class TapAndPayServiceProxy extends ServiceProxy
  implements IInterface
{
  /**
   * The descriptor passed up is written at the head of every request parcel this proxy builds.
   */
  TapAndPayServiceProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.tapandpay.internal.ITapAndPayService");
  }
  
  /**
   * Transaction 29 carries only the callbacks binder; WalletInfoRequestor sends it with an
   * ActivityCallback.
   */
  public final void requestWalletInfo(TapAndPayCallbacks paramTapAndPayCallbacks) {
    Parcel paramParcel = obtainRequestParcel();
    ParcelHelper.writeStrongBinder(paramParcel, paramTapAndPayCallbacks);
    transactAndCheck(29, paramParcel);
  }
  
  /**
   * Transaction 21; CardListRequestor passes a StringCallback here.
   */
  public final void requestCardList(TapAndPayCallbacks paramTapAndPayCallbacks) {
    Parcel paramParcel = obtainRequestParcel();
    ParcelHelper.writeStrongBinder(paramParcel, paramTapAndPayCallbacks);
    transactAndCheck(21, paramParcel);
  }
  
  /**
   * Transaction 30; PaymentStatusRequestor passes an AccountIdCallback here.
   */
  public final void requestPaymentStatus(TapAndPayCallbacks paramTapAndPayCallbacks) {
    Parcel paramParcel = obtainRequestParcel();
    ParcelHelper.writeStrongBinder(paramParcel, paramTapAndPayCallbacks);
    transactAndCheck(30, paramParcel);
  }
  
  /**
   * Transaction 74; DeviceStatusRequestor passes a CardsCallback here.
   */
  public final void requestDeviceStatus(TapAndPayCallbacks paramTapAndPayCallbacks) {
    Parcel paramParcel = obtainRequestParcel();
    ParcelHelper.writeStrongBinder(paramParcel, paramTapAndPayCallbacks);
    transactAndCheck(74, paramParcel);
  }
  
  public final void requestCardAction(PushTokenizeRequest paramPushTokenizeRequest, TapAndPayCallbacks paramTapAndPayCallbacks) {
    Parcel paramParcel = obtainRequestParcel();
    // Field order is part of the wire format: the request parcelable precedes the callbacks binder
    // on transaction 28.
    ParcelHelper.writeParcelable(paramParcel, paramPushTokenizeRequest);
    ParcelHelper.writeStrongBinder(paramParcel, paramTapAndPayCallbacks);
    transactAndCheck(28, paramParcel);
  }
  
  public final void requestAccountToken(int paramInt, String paramString, TapAndPayCallbacks paramTapAndPayCallbacks) {
    Parcel paramParcel = obtainRequestParcel();
    // Wire order is int, string, then binder, matching the extra and tag fields of
    // AccountTokenRequestor.
    paramParcel.writeInt(paramInt);
    paramParcel.writeString(paramString);
    ParcelHelper.writeStrongBinder(paramParcel, paramTapAndPayCallbacks);
    transactAndCheck(24, paramParcel);
  }
  
  public final void requestPaymentToken(int paramInt1, String paramString1, String paramString2, int paramInt2, TapAndPayCallbacks paramTapAndPayCallbacks) {
    Parcel paramParcel = obtainRequestParcel();
    // Layout for transaction 23, in order: descriptor, extra, code, accessToken and listener from
    // PaymentTokenRequestor, then the callbacks binder.
    paramParcel.writeInt(paramInt1);
    paramParcel.writeString(paramString1);
    paramParcel.writeString(paramString2);
    paramParcel.writeInt(paramInt2);
    ParcelHelper.writeStrongBinder(paramParcel, paramTapAndPayCallbacks);
    transactAndCheck(23, paramParcel);
  }
}
