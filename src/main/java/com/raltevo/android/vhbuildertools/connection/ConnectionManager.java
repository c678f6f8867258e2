/*
 * Holds the process-wide ConnectionManagerImpl and the handler thread. Both are created on first
 * use under one shared lock; the implementation is built with the application context and a
 * looper. Subclasses do the actual bind and unbind work through connectService and
 * disconnectService. unbindService builds the ConnectionRequest that disconnectService receives.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {

    private static final Object lock = new Object();
    private static ConnectionManagerImpl instance;
    private static int HANDLER_THREAD_PRIORITY = 9;

    static HandlerThread handlerThread;
    /**
     * useHandlerThread is false and is not set anywhere in this class, so getInstance gives the
     * implementation the context's main looper; executor likewise stays null.
     */
    private static boolean useHandlerThread = false;
    private static Executor executor = null;

    public static int getClientVersion() {
        return 4225;
    }

    @NonNull
    public static ConnectionManager getInstance(@NonNull Context context) {
        synchronized (lock) {
            if (instance == null) {
                Looper looper = (useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper());
                instance = new ConnectionManagerImpl(context.getApplicationContext(), looper, executor);
            }
        }
        // Later calls ignore their context and return the first instance, which keeps the
        // application context of the first caller.
        return instance;
    }

    @NonNull
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            // The thread is created and started once under the lock; every later call returns that
            // same thread.
            HandlerThread existing = handlerThread;
            if (existing != null) {
                return existing;
            }
            HandlerThread created = new HandlerThread(
                "GoogleApiHandler",
                HANDLER_THREAD_PRIORITY
            );
            handlerThread = created;
            created.start();
            return handlerThread;
        }
    }

    protected abstract ConnectionResult connectService(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String clientName, Executor executor);

    protected abstract void disconnectService(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String clientName);

    public final void unbindService(@NonNull String action, @NonNull String packageName, int flags, @NonNull ServiceConnection serviceConnection, @NonNull String clientName, boolean useDynamicLookup) {
        // The request carries the same fixed version number that getClientVersion returns.
        disconnectService(new ConnectionRequest(action, packageName, 4225, useDynamicLookup), serviceConnection, clientName);
    }

}
