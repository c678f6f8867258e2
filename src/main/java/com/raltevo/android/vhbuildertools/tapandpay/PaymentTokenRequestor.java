/*
 * Sends one payment-token request when accept is called. The first argument is cast to
 * TapAndPayServiceClient and its service to TapAndPayServiceProxy. requestPaymentToken receives
 * extra, code, accessToken and listener, followed by an ActivityCallback built from activity and
 * requestCode.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;
import com.raltevo.android.vhbuildertools.client.BaseServiceClient;

public final class PaymentTokenRequestor implements RemoteCallAcceptor
{
  public final String accessToken;
  public final Activity activity;
  public final String code;
  public final int extra;
  public final int listener;
  public final int requestCode;
  
  /**
   * Three ints and two strings share this signature, so swapped arguments still compile;
   * requestCode is the last parameter and reaches only the ActivityCallback.
   */
  public PaymentTokenRequestor(int paramInt1, String paramString1, String paramString2, int paramInt2, Activity paramActivity, int paramInt3)
  {
    this.extra = paramInt1;
    this.code = paramString1;
    this.accessToken = paramString2;
    this.listener = paramInt2;
    this.activity = paramActivity;
    this.requestCode = paramInt3;
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    BaseServiceClient client = (TapAndPayServiceClient)paramObject1;
    ((TapAndPayServiceProxy)client.getService()).requestPaymentToken(this.extra, this.code, this.accessToken, this.listener, new ActivityCallback(this.activity, this.requestCode));
  }
}
