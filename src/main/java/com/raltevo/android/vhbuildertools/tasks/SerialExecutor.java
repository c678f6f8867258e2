/*
 * Runs submitted work one at a time on a wrapped ExecutorService by chaining each submission onto
 * the completion of the previous one. submit and submitCallable extend the chain under a lock.
 * execute skips the chain and goes straight to the executor.
 */
package com.raltevo.android.vhbuildertools.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class SerialExecutor implements Executor {

    /**
     * Held while lastTask is read and replaced, so two concurrent submissions cannot chain onto
     * the same tail.
     */
    private final Object lock = new Object();
    // Tail of the chain; every submission is chained after it
    private Task<?> lastTask = Tasks.forResult(null);

    private final ExecutorService executorService;

    SerialExecutor(final ExecutorService executorService) {
        this.executorService = executorService;
    }

    private static Task runRunnable(final Runnable runnable, final Task task) {
        runnable.run();
        // The previous task's outcome is ignored. continueWithTask runs after success, failure or
        // cancellation, so a failing step does not stop later ones.
        return Tasks.forResult(null);
    }

    private static Task callCallable(final Callable callable, final Task task) throws Exception {
        // The returned Task becomes the continuation's result, so the next submission waits until
        // this inner task completes, not just until call() returns.
        return (Task) callable.call();
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    @Override
    public void execute(final Runnable command) {
        // This command is not ordered relative to submit or submitCallable work.
        executorService.execute(command);
    }

    public Task<Void> submit(final Runnable runnable) {
        synchronized (lock) {
            lastTask = lastTask.continueWithTask(executorService, task -> runRunnable(runnable, task));
            return (Task<Void>) lastTask;
        }
    }

    public <T> Task<T> submitCallable(final Callable<Task<T>> callable) {
        synchronized (lock) {
            lastTask = lastTask.continueWithTask(executorService, task -> callCallable(callable, task));
            return (Task<T>) lastTask;
        }
    }
}
