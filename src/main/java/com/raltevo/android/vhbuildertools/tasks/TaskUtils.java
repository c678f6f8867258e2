/*
 * firstOf completes one TaskCompletionSource from whichever of two tasks first finishes with a
 * result or an exception. A shared flag and a CancellationTokenSource cancel it when both were
 * cancelled instead.
 */
package com.raltevo.android.vhbuildertools.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskUtils {

    /**
     * Continuations run on the thread that completes the source task, with no handoff to another
     * thread.
     */
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    private static Task handleFirstResult(final TaskCompletionSource taskCompletionSource,
                                          final AtomicBoolean isReturned,
                                          final CancellationTokenSource cancellationTokenSource,
                                          final Task task) {
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.setException(task.getException());
        } else if (isReturned.getAndSet(true)) {
            cancellationTokenSource.cancel();
        }
        // The task returned here is not used by firstOf.
        return Tasks.forResult(null);
    }

    /**
     * Returns a task that takes the result or exception of whichever task finishes first;
     * it is cancelled once both tasks finished without a result or an exception.
     */
    public static <T> Task<T> firstOf(final Task<T> task1, final Task<T> task2) {
        final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // Binding the completion source to the token lets cancel() cancel the returned task.
        final TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>(cancellationTokenSource.getToken());

        // Atomic because the two continuations can run at the same time on different threads.
        final AtomicBoolean isReturned = new AtomicBoolean(false);
        final Continuation taskCallback = task -> handleFirstResult(taskCompletionSource, isReturned, cancellationTokenSource, task);

        task1.continueWithTask(DIRECT_EXECUTOR, taskCallback);
        task2.continueWithTask(DIRECT_EXECUTOR, taskCallback);

        return taskCompletionSource.getTask();
    }
}
