/*
 * Headless platform fragment that hosts lifecycle callbacks for an activity. getOrCreate reuses
 * one per activity under the tag LifecycleFragmentImpl where it can. Each lifecycle override runs
 * the platform Fragment behaviour first and then passes the event to a private CallbackManager.
 * Callbacks are looked up and added through that manager, and isCreated and isStarted read its
 * state code.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements com.google.android.gms.common.api.internal.LifecycleFragment {
    /**
     * Maps each activity to a WeakReference to its fragment; the weak keys and weak values stop
     * this static map from keeping activities or fragments alive.
     */
    private static final WeakHashMap activityFragments = new WeakHashMap();
    private final CallbackManager callbackManager = new CallbackManager();

    public LifecycleFragment() {
    }

    public static LifecycleFragment getOrCreate(Activity activity) {
        LifecycleFragment fragment;
        WeakHashMap map = activityFragments;
        WeakReference weakReference = (WeakReference) map.get(activity);
        if (weakReference != null && (fragment = (LifecycleFragment) weakReference.get()) != null) {
            return fragment;
        }
        LifecycleFragment lifecycleFragment;
        try {
            // Falls back to the fragment manager, for example after the cached reference was
            // cleared; any other kind of fragment under this tag is reported as
            // IllegalStateException.
            lifecycleFragment = (LifecycleFragment) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e);
        }
        if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
            lifecycleFragment = new LifecycleFragment();
            // commitAllowingStateLoss does not throw after the activity has saved its state. The
            // commit runs asynchronously, so a second call made before it executes finds the
            // fragment through the map entry below.
            activity.getFragmentManager().beginTransaction().add(lifecycleFragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
        }
        map.put(activity, new WeakReference(lifecycleFragment));
        return lifecycleFragment;
    }

    @Override
    public final <T extends LifecycleCallback> T getCallbackOrNull(String str, Class<T> cls) {
        return (T) this.callbackManager.getCallback(str, cls);
    }

    @Override
    public final Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public final boolean isCreated() {
        return CallbackManager.getState(this.callbackManager) > 0;
    }

    @Override
    public final boolean isStarted() {
        return CallbackManager.getState(this.callbackManager) >= 2;
    }

    @Override
    public final void addCallback(String str, @NonNull LifecycleCallback lifecycleCallback) {
        this.callbackManager.addCallback(str, lifecycleCallback);
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // Each override runs super first and then the manager, so callbacks see an event after the
        // fragment's own handling.
        super.dump(str, fileDescriptor, printWriter, strArr);
        this.callbackManager.dumpCallbacks(str, fileDescriptor, printWriter, strArr);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.callbackManager.dispatchActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.callbackManager.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.callbackManager.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.callbackManager.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The callbacks' state goes into the same bundle under their tags, so it comes back to
        // them in onCreate.
        this.callbackManager.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.callbackManager.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.callbackManager.onStop();
    }
}
