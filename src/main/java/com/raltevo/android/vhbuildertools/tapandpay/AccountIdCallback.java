/*
 * Bridges onAccountIdReceived, transaction 23, into a Task: a successful Status sets the string as
 * the result of completionSource, and any other Status fails the task with an ApiException built
 * from it.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

final class AccountIdCallback extends BaseTapAndPayCallbacks
{
  final TaskCompletionSource completionSource;
  
  AccountIdCallback(TapAndPayClient paramClient, TaskCompletionSource paramTaskCompletionSource) {
    super();
    this.completionSource = paramTaskCompletionSource;
  }
  
  @Override
  public final void onAccountIdReceived(Status paramStatus, String paramString) {
    TaskUtil.setResultOrApiException(paramStatus, paramString, this.completionSource);
  }
}
