/*
 * Sends one push-tokenize request through requestCardAction when accept is called. The first
 * argument is cast to TapAndPayServiceClient and its service to TapAndPayServiceProxy. The request
 * is written ahead of an ActivityCallback made from activity and listener.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;
import com.raltevo.android.vhbuildertools.client.BaseServiceClient;
import com.raltevo.android.vhbuildertools.pushtokenize.PushTokenizeRequest;

public final class CardActionRequestor implements RemoteCallAcceptor
{
  public final Activity activity;
  public final int listener;
  public final PushTokenizeRequest request;
  
  public CardActionRequestor(PushTokenizeRequest paramPushTokenizeRequest, Activity paramActivity, int paramInt)
  {
    this.request = paramPushTokenizeRequest;
    this.activity = paramActivity;
    this.listener = paramInt;
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    // Handing accept anything but a TapAndPayServiceClient throws ClassCastException here.
    BaseServiceClient client = (TapAndPayServiceClient)paramObject1;
    ((TapAndPayServiceProxy)client.getService()).requestCardAction(this.request, new ActivityCallback(this.activity, this.listener));
  }
}
