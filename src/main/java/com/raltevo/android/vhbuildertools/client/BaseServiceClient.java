package com.raltevo.android.vhbuildertools.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.raltevo.android.vhbuildertools.connectionless.RemoteCallAcceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of a bound Play services interface. The first call binds to the service named by
 * getStartServiceAction; calls made before the connection is up wait and run in order once the
 * binder arrives. When the service can't be bound, or answers with no binder, every waiting task
 * fails with API_NOT_CONNECTED.
 */
public abstract class BaseServiceClient {

    public static final String SERVICE_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final List<PendingCall> pending = new ArrayList<>();
    private IInterface service;
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            onBinder(binder);
        }

        @Override
        public void onNullBinding(ComponentName name) {
            onBinder(null);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (BaseServiceClient.this) {
                service = null;
                binding = false;
            }
        }
    };

    protected BaseServiceClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** The action of the service intent; the intent is limited to the Play services package. */
    protected abstract String getStartServiceAction();

    /** Wraps the bound binder in the interface the calls use. */
    protected abstract IInterface createServiceInterface(IBinder binder);

    public Intent getServiceIntent() {
        return new Intent(getStartServiceAction()).setPackage(SERVICE_PACKAGE);
    }

    /** The bound interface; only valid inside a call run by execute. */
    public synchronized IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call execute and wait for the call to run.");
        }
        return service;
    }

    public synchronized boolean isConnected() {
        return service != null;
    }

    /** Runs the call on the bound service and returns the task the call completes. */
    public <T> Task<T> execute(RemoteCallAcceptor call) {
        TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();
        boolean bind = false;
        boolean connected = false;
        synchronized (this) {
            if (service == null) {
                pending.add(new PendingCall(call, completionSource));
                if (!binding) {
                    binding = true;
                    bind = true;
                }
            } else {
                connected = true;
            }
        }
        if (bind) {
            boolean bound;
            try {
                bound = context.bindService(getServiceIntent(), connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                bound = false;
            }
            if (!bound) {
                onBinder(null);
            }
        } else if (connected) {
            run(call, completionSource);
        }
        return completionSource.getTask();
    }

    public void disconnect() {
        synchronized (this) {
            if (service == null && !binding) {
                return;
            }
            service = null;
            binding = false;
        }
        context.unbindService(connection);
    }

    private void onBinder(IBinder binder) {
        List<PendingCall> calls;
        synchronized (this) {
            service = binder == null ? null : createServiceInterface(binder);
            binding = service != null;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (PendingCall call : calls) {
            if (binder == null) {
                call.completionSource.trySetException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
            } else {
                run(call.call, call.completionSource);
            }
        }
    }

    private void run(RemoteCallAcceptor call, TaskCompletionSource<?> completionSource) {
        try {
            call.accept(this, completionSource);
        } catch (RuntimeException e) {
            completionSource.trySetException(new ApiException(new Status(CommonStatusCodes.ERROR, e.getMessage())));
        }
    }

    private static final class PendingCall {
        final RemoteCallAcceptor call;
        final TaskCompletionSource<?> completionSource;

        PendingCall(RemoteCallAcceptor call, TaskCompletionSource<?> completionSource) {
            this.call = call;
            this.completionSource = completionSource;
        }
    }
}
