package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The registration tasks of a client that have not finished yet. A tracked task leaves the set
 * when it completes; failAll ends the ones still waiting, e.g. when the client disconnects.
 */
public final class PendingRegistrations {
    private final Set<TaskCompletionSource> tasks = Collections.synchronizedSet(new HashSet<TaskCompletionSource>());

    static Set<TaskCompletionSource> getTasks(PendingRegistrations owner) {
        return owner.tasks;
    }

    public void track(TaskCompletionSource<?> taskCompletionSource) {
        this.tasks.add(taskCompletionSource);
        taskCompletionSource.getTask().addOnCompleteListener(new TaskCancelListener(this, taskCompletionSource));
    }

    public boolean isEmpty() {
        return this.tasks.isEmpty();
    }

    public void failAll(Status status) {
        TaskCompletionSource[] waiting;
        synchronized (this.tasks) {
            waiting = this.tasks.toArray(new TaskCompletionSource[0]);
        }
        for (TaskCompletionSource source : waiting) {
            source.trySetException(new ApiException(status));
        }
    }
}
