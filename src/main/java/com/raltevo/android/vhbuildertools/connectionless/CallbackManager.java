/*
 * Keeps a tag-keyed map of lifecycle callbacks and passes each host lifecycle event to all of
 * them, storing a numeric state code before notifying them. The host calls the onX methods in
 * lifecycle order. A callback added after creation gets a LifecycleCallbackRunnable posted to the
 * main looper, which reads getState and getSavedBundle to replay the events it missed. Saved state
 * is split by tag: each callback reads and writes only the sub-bundle stored under its own tag.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.collection.ArrayMap;
import android.os.Handler;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

final class CallbackManager {
    // 0 before create, then 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed
    private int state = 0;

    /**
     * Bundle passed to onCreate, kept so that a callback added later can still be given its own
     * saved sub-bundle.
     */
    private Bundle savedBundle;

    private final Map callbacks = Collections.synchronizedMap(new ArrayMap());

    CallbackManager() {
    }

    static int getState(CallbackManager callbackManager) {
        return callbackManager.state;
    }

    static Bundle getSavedBundle(CallbackManager callbackManager) {
        return callbackManager.savedBundle;
    }

    /**
     * Returns null when the tag is absent, and throws ClassCastException if the stored callback is
     * not an instance of cls.
     */
    final LifecycleCallback getCallback(String str, Class cls) {
        return (LifecycleCallback) cls.cast(this.callbacks.get(str));
    }

    final void addCallback(String str, LifecycleCallback lifecycleCallback) {
        // A second add under the same tag is rejected and does not replace the first callback.
        if (this.callbacks.containsKey(str)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + str + " already added to this fragment.");
        }
        this.callbacks.put(str, lifecycleCallback);
        // Once the host is created, the new callback has already missed events, so they are
        // replayed later on the main thread and not inside this call.
        if (this.state > 0) {
            new Handler(Looper.getMainLooper()).post(new LifecycleCallbackRunnable(this, lifecycleCallback, str));
        }
    }

    final void dumpCallbacks(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    final void dispatchActivityResult(int i, int i2, Intent intent) {
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(i, i2, intent);
        }
    }

    final void onCreate(Bundle bundle) {
        this.state = 1;
        this.savedBundle = bundle;
        // Each callback gets only the sub-bundle under its own tag, or null when the host has no
        // saved state.
        for (Map.Entry entry : (Iterable<Map.Entry>) this.callbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    final void onDestroy() {
        this.state = 5;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onDestroy();
        }
    }

    final void onResume() {
        this.state = 3;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    final void onSaveInstanceState(Bundle bundle) {
        // Each callback writes into a fresh bundle that is stored under its tag; for example, the
        // one tagged ConnectionlessLifecycleHelper gets bundle.getBundle of that tag back in
        // onCreate. A null bundle saves nothing.
        if (bundle != null) {
            for (Map.Entry entry : (Iterable<Map.Entry>) this.callbacks.entrySet()) {
                Bundle bundle2 = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }

    final void onStart() {
        this.state = 2;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }
    }

    final void onStop() {
        this.state = 4;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }
    }
}
