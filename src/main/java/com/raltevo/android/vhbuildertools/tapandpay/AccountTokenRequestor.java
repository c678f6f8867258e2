/*
 * Sends one account-token request when accept is called. The first argument is cast to
 * TapAndPayServiceClient and its service to TapAndPayServiceProxy. requestAccountToken then
 * receives extra, tag and a new ActivityCallback built from activity and listener.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;
import com.raltevo.android.vhbuildertools.client.BaseServiceClient;

public final class AccountTokenRequestor implements RemoteCallAcceptor
{
  public final Activity activity;
  public final int extra;
  public final int listener;
  public final String tag;
  
  public AccountTokenRequestor(int paramInt1, String paramString, Activity paramActivity, int paramInt2)
  {
    this.extra = paramInt1;
    this.tag = paramString;
    this.activity = paramActivity;
    this.listener = paramInt2;
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    // A first argument of any other type throws ClassCastException before anything is sent.
    BaseServiceClient client = (TapAndPayServiceClient)paramObject1;
    ((TapAndPayServiceProxy)client.getService()).requestAccountToken(this.extra, this.tag, new ActivityCallback(this.activity, this.listener));
  }
}
