/*
 * Completes a TaskCompletionSource from a Status: a success sets the given result, and any failure
 * sets an ApiException built from the status.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public class StatusUtils {
    public static void setVoidResult(@NonNull Status status, @NonNull TaskCompletionSource<Void> taskCompletionSource) {
        // A Void task completes with a null result on success.
        setResult(status, null, taskCompletionSource);
    }

    public static <ResultT> void setResult(@NonNull Status status, ResultT resultt, @NonNull TaskCompletionSource<ResultT> taskCompletionSource) {
        // setResult and setException throw if the task already has an outcome; trySetResult below
        // returns false in that case instead.
        if (status.isSuccess()) {
            taskCompletionSource.setResult(resultt);
        } else {
            taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }

    @ResultIgnorabilityUnspecified
    public static <ResultT> boolean trySetResult(@NonNull Status status, ResultT resultt, @NonNull TaskCompletionSource<ResultT> taskCompletionSource) {
        if (status.isSuccess()) {
            return taskCompletionSource.trySetResult(resultt);
        }
        return taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(status));
    }
}
