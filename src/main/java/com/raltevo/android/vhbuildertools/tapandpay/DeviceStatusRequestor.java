/*
 * Requests device status and routes the answer into a Task. accept casts its arguments to the
 * client and the TaskCompletionSource, then sends requestDeviceStatus, transaction 74, with a
 * CardsCallback, so the task settles when onCardsReceived delivers the card array as a
 * CardDetailsList.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;
import com.raltevo.android.vhbuildertools.client.BaseServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeviceStatusRequestor implements RemoteCallAcceptor
{
  public final TapAndPayClient listener;
  
  public DeviceStatusRequestor(TapAndPayClient listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2) {
    BaseServiceClient client = (TapAndPayServiceClient)paramObject1;
    TaskCompletionSource completionSource = (TaskCompletionSource)paramObject2;
    ((TapAndPayServiceProxy)client.getService()).requestDeviceStatus(new CardsCallback(this.listener, completionSource));
  }
}
