/*
 * Ties a ConnectionlessHandler to an activity's lifecycle through one helper callback registered
 * on the activity's lifecycle fragment. registerApiKey finds or creates that helper, adds the key
 * to its set and starts the handler. Later start and resume events start the handler again while
 * keys are held, stop events stop it, and error and release events are passed on to it.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.api.internal.ApiKey;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import android.app.Activity;

import androidx.collection.ArraySet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionlessLifecycleHelper extends LifecycleHelper {
    private final ArraySet apiKeys = new ArraySet();
    private final ConnectionlessHandler connectionlessHandler;

    ConnectionlessLifecycleHelper(com.google.android.gms.common.api.internal.LifecycleFragment lifecycleHost, ConnectionlessHandler connectionlessHandler, GoogleApiAvailability googleApiAvailability) {
        super(lifecycleHost, googleApiAvailability);
        this.connectionlessHandler = connectionlessHandler;
        // Registering under this fixed tag lets registerApiKey find the same instance again
        // through getCallbackOrNull.
        this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void registerApiKey(Activity activity, ConnectionlessHandler connectionlessHandler, ApiKey apiKey) {
        com.google.android.gms.common.api.internal.LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        ConnectionlessLifecycleHelper connectionlessLifecycleHelper = fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        // This is the first registration on this fragment; the constructor adds the new helper to
        // the fragment itself.
        if (connectionlessLifecycleHelper == null) {
            connectionlessLifecycleHelper = new ConnectionlessLifecycleHelper(fragment, connectionlessHandler, GoogleApiAvailability.getInstance());
        }
        Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        // The set keeps a single copy of a key that is added twice.
        connectionlessLifecycleHelper.apiKeys.add(apiKey);
        connectionlessHandler.start(connectionlessLifecycleHelper);
    }

    private final void flushPendingRequests() {
        // This runs from both onStart and onResume, so a host that starts and then resumes calls
        // start on the handler twice in a row.
        if (this.apiKeys.isEmpty()) {
            return;
        }
        this.connectionlessHandler.start(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        flushPendingRequests();
    }

    @Override
    public final void onStart() {
        super.onStart();
        flushPendingRequests();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.connectionlessHandler.stop(this);
    }

    @Override
    protected final void onError(ConnectionResult connectionResult, int i) {
        this.connectionlessHandler.onError(connectionResult, i);
    }

    @Override
    protected final void onReleased() {
        this.connectionlessHandler.onReleased();
    }

    final ArraySet getApiKeys() {
        return this.apiKeys;
    }
}
