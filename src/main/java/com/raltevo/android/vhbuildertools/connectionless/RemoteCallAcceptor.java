package com.raltevo.android.vhbuildertools.connectionless;

/**
 * One call on a bound service client. The client hands itself as the first argument and the
 * TaskCompletionSource of the call's task as the second; a call that answers through an activity
 * result leaves the task alone.
 */
public interface RemoteCallAcceptor {
    void accept(Object client, Object completionSource);
}
