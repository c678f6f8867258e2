/*
 * Bridges onCardsReceived, transaction 50, into a Task: the PushCardDetails array is wrapped with
 * CardDetailsList.of and becomes the result of completionSource on a successful Status.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

final class CardsCallback extends BaseTapAndPayCallbacks
{
  final TaskCompletionSource completionSource;
  
  CardsCallback(TapAndPayClient paramClient, TaskCompletionSource paramTaskCompletionSource) {
    super();
    this.completionSource = paramTaskCompletionSource;
  }
  
  @Override
  public final void onCardsReceived(Status paramStatus, PushCardDetails[] paramArrayOfPushCardDetails) {
    // The wrapping runs before TaskUtil looks at the Status, so it happens even for a failed
    // reply.
    TaskUtil.setResultOrApiException(paramStatus, CardDetailsList.of(paramArrayOfPushCardDetails), this.completionSource);
  }
}
