/*
 * Completion listener that, once the watched task finishes with any outcome (success, failure or
 * cancellation), removes its completion source from the collection that
 * PendingRegistrations.getTasks returns for the owner.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskCancelListener implements OnCompleteListener {
    final PendingRegistrations owner;
    final TaskCompletionSource taskSource;

    TaskCancelListener(PendingRegistrations pendingRegistrations, TaskCompletionSource taskCompletionSource) {
        this.owner = pendingRegistrations;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        PendingRegistrations.getTasks(this.owner).remove(this.taskSource);
    }
}
