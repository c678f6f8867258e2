/*
 * Sends a wallet-info request when accept is called. The first argument is cast to
 * TapAndPayServiceClient and its service to TapAndPayServiceProxy. requestWalletInfo, transaction
 * 29, then receives an ActivityCallback built from activity and requestCode.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;
import com.raltevo.android.vhbuildertools.client.BaseServiceClient;

public final class WalletInfoRequestor implements RemoteCallAcceptor
{
  public final Activity activity;
  public final int requestCode;
  
  public WalletInfoRequestor(Activity activity, int requestCode)
  {
    this.activity = activity;
    this.requestCode = requestCode;
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    BaseServiceClient client = (TapAndPayServiceClient)paramObject1;
    ((TapAndPayServiceProxy)client.getService()).requestWalletInfo(new ActivityCallback(this.activity, this.requestCode));
  }
}
