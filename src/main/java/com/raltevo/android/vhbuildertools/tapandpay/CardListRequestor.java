/*
 * Requests the card list and routes the answer into a Task. accept casts its first argument to
 * TapAndPayServiceClient and its second to TaskCompletionSource, then calls requestCardList with a
 * StringCallback, so the string that onStringReceived delivers on transaction 19 settles that
 * task.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;
import com.raltevo.android.vhbuildertools.client.BaseServiceClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardListRequestor implements RemoteCallAcceptor
{
  public final TapAndPayClient listener;
  
  public CardListRequestor(TapAndPayClient listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2) {
    BaseServiceClient client = (TapAndPayServiceClient)paramObject1;
    TaskCompletionSource completionSource = (TaskCompletionSource)paramObject2;
    ((TapAndPayServiceProxy)client.getService()).requestCardList(new StringCallback(this.listener, completionSource));
  }
}
