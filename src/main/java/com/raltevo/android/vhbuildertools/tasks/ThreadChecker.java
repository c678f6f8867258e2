package com.raltevo.android.vhbuildertools.tasks;

import android.os.Looper;

import com.google.firebase.crashlytics.internal.Logger;

/**
 * Guards work that blocks (network and disk I/O, as HttpRequest.execute does): such work must not
 * run on the main thread. A call from the main thread is reported in the log with the thread's
 * name; the work itself still goes on.
 */
public final class ThreadChecker {

    private ThreadChecker() {
    }

    public static void checkBlockingThread() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Logger.getLogger().w("Must not be called on a main thread, was called on "
                    + Thread.currentThread().getName() + ".");
        }
    }
}
