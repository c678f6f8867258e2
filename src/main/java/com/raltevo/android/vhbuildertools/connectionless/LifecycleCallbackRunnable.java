/*
 * Runs on the main thread after CallbackManager.addCallback and calls the late callback's
 * lifecycle methods in their normal order.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import android.os.Bundle;

/**
 * Replays the lifecycle states already reached by the manager to a callback added late.
 */
final class LifecycleCallbackRunnable implements Runnable {
    final LifecycleCallback callback;
    final String tag;
    final CallbackManager manager;

    LifecycleCallbackRunnable(CallbackManager callbackManager, LifecycleCallback lifecycleCallback, String str) {
        this.callback = lifecycleCallback;
        this.tag = str;
        this.manager = callbackManager;
    }

    @Override
    public final void run() {
        // State codes are read from the manager when this runs, not when the runnable was posted.
        CallbackManager callbackManager = this.manager;
        if (CallbackManager.getState(callbackManager) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            Bundle bundle;
            // The callback gets the sub-bundle saved under its own tag, as
            // CallbackManager.onCreate gives the others, or null when there is no saved state.
            if (CallbackManager.getSavedBundle(callbackManager) != null) {
                String str = this.tag;
                bundle = CallbackManager.getSavedBundle(callbackManager).getBundle(str);
            } else {
                bundle = null;
            }
            lifecycleCallback.onCreate(bundle);
        }
        // Each check builds on the one before: state 3 yields onCreate, onStart and onResume, and
        // state 5 yields all five calls in that order.
        if (CallbackManager.getState(this.manager) >= 2) {
            this.callback.onStart();
        }
        if (CallbackManager.getState(this.manager) >= 3) {
            this.callback.onResume();
        }
        if (CallbackManager.getState(this.manager) >= 4) {
            this.callback.onStop();
        }
        if (CallbackManager.getState(this.manager) >= 5) {
            this.callback.onDestroy();
        }
    }
}
