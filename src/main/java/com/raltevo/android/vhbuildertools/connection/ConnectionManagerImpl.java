/*
 * connectService picks the executor for the binding's callbacks, binds the request's intent with
 * its flags and turns the outcome into a ConnectionResult; disconnectService unbinds by the
 * ServiceConnection object, so it has to be the same one connectService bound.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.Executor;

/**
 * Binds and unbinds clients' services in the application context. Connection callbacks run on
 * the given executor, or on the manager's looper when none is given.
 */
final class ConnectionManagerImpl extends ConnectionManager {
    private final Context context;
    private final Handler handler;
    private final Executor defaultExecutor;

    ConnectionManagerImpl(Context context, Looper looper, Executor executor) {
        this.context = context;
        this.handler = new Handler(looper);
        this.defaultExecutor = executor;
    }

    @Override
    protected ConnectionResult connectService(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String clientName, Executor executor) {
        // The call's executor wins, then the one given to the constructor; with neither, callbacks
        // are posted to the handler on the manager's looper.
        Executor callbacks = executor != null ? executor : defaultExecutor != null ? defaultExecutor : handler::post;
        boolean bound;
        try {
            // The executor form of bindService exists only from API 29; earlier versions deliver
            // callbacks on the main thread, so the chosen executor goes unused there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bound = context.bindService(connectionRequest.getStartServiceIntent(), connectionRequest.getBindFlags(), callbacks, serviceConnection);
            } else {
                bound = context.bindService(connectionRequest.getStartServiceIntent(), serviceConnection, connectionRequest.getBindFlags());
            }
        } catch (SecurityException e) {
            Log.w("ConnectionManager", clientName + ": not allowed to bind " + connectionRequest, e);
            // A bind refused by permission maps to SERVICE_INVALID, while bindService returning
            // false maps to SERVICE_MISSING below.
            return new ConnectionResult(ConnectionResult.SERVICE_INVALID);
        }
        if (!bound) {
            Log.w("ConnectionManager", clientName + ": unable to bind " + connectionRequest);
            return new ConnectionResult(ConnectionResult.SERVICE_MISSING);
        }
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    protected void disconnectService(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String clientName) {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException; it is
            // logged instead, so a second disconnect does not crash.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            Log.w("ConnectionManager", clientName + ": " + connectionRequest + " was not bound", e);
        }
    }
}
