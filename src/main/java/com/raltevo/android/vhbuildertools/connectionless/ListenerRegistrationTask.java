/*
 * Abstract base for registering a listener with an API client: it holds the listener key, and a
 * subclass implements registerListener, which receives the client and a Boolean
 * TaskCompletionSource that it can complete.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.api.internal.ListenerHolder;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ListenerRegistrationTask<A extends Api.Client, L> {
    private final ListenerHolder.ListenerKey<L> listenerKey;

    protected ListenerRegistrationTask(@NonNull ListenerHolder.ListenerKey<L> listenerKey) {
        this.listenerKey = listenerKey;
    }

    @NonNull
    public ListenerHolder.ListenerKey<L> getListenerKey() {
        return this.listenerKey;
    }

    protected abstract void registerListener(@NonNull A client, @NonNull TaskCompletionSource<Boolean> taskCompletionSource);
}
