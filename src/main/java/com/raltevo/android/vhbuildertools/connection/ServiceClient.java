/*
 * Manages one binding to a Play services service broker and the service interface it hands back.
 * connect checks that Play services is available, then bind registers a fresh Connection with the
 * ConnectionManager. When the broker binder arrives, getRemoteService sends it a request parcel
 * carrying a Callbacks binder, and the broker's reply on that binder becomes a ServiceHandler or
 * FallbackHandler posted to the looper's handler. state, service, broker, connection and
 * triedLocalFallback are changed under lock, because binder threads, the handler and callers all
 * touch them. The static helpers let the result handlers move the state, record results and start
 * the one local fallback bind.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Client of a Play services interface reached through the service broker. connect binds the
 * broker named by getStartServiceAction (through the ConnectionManager), asks it for the service
 * with a GetServiceRequest, and the broker's answer is handled by a ServiceHandler (a binder) or
 * a FallbackHandler (no binder). States: 1 disconnected, 2 connecting, 3 connecting to the local
 * fallback, 4 connected, 5 disconnecting.
 */
public abstract class ServiceClient<T extends IInterface> {
    /**
     * Values held in state: isConnecting treats both 2 and 3 as connecting, and getService returns
     * only in 4.
     */
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_LOCAL_CONNECTING = 3;
    public static final int STATE_CONNECTED = 4;
    public static final int STATE_DISCONNECTING = 5;

    /**
     * The first token heads every getService parcel sent to the broker; the second is attached to
     * Callbacks and enforced on each transaction it receives.
     */
    private static final String BROKER_DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";
    private static final String CALLBACKS_DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";
    /** IGmsServiceBroker.getService. */
    private static final int GET_SERVICE = 46;

    private final Context context;
    private final Handler handler;
    private final ConnectionManager connectionManager;
    private final GoogleApiAvailabilityLight apiAvailability;
    /**
     * Sent in the GetServiceRequest and appended to the context class name in clientName, which
     * names this client to the ConnectionManager on bind and unbind.
     */
    private final int clientId;
    private final BaseGmsClient.BaseConnectionCallbacks connectionCallbacks;
    private final BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener;
    private final String authority;
    /**
     * Guards state, service, broker, connection and triedLocalFallback against concurrent access
     * from callers, binder threads and the handler.
     */
    private final Object lock = new Object();

    /**
     * Set by each connect call; package visibility lets other classes in this package reach it.
     */
    BaseGmsClient.ConnectionProgressReportCallbacks progressCallbacks;
    private int state = STATE_DISCONNECTED;
    private T service;
    /**
     * The broker binder of the current Connection: null until onServiceConnected, and null again
     * after disconnect or onServiceDisconnected, and getRemoteService does nothing while it is
     * null.
     */
    private IBinder broker;
    /**
     * The only Connection whose callbacks take effect; each Connection compares itself with this
     * field, so callbacks from a replaced or disconnected binding are dropped.
     */
    private Connection connection;
    /**
     * Describes the last bind and is not cleared by disconnect, so getEndpointPackageName keeps
     * reporting the last bound package.
     */
    private ConnectionRequest connectionRequest;
    private ConnectionResult lastConnectionResult;
    /**
     * Lets canUseLocalFallback allow a single local attempt per connection cycle; disconnect
     * clears it.
     */
    private boolean triedLocalFallback;
    private String lastDisconnectMessage;
    /**
     * Written by a code-4 callback on a binder thread and not cleared by disconnect; its readers
     * copy it to a local once so the null check and field read see the same object.
     */
    private GetServiceResponse serviceResponse;

    protected ServiceClient(@NonNull Context context, @NonNull Looper looper, @NonNull ConnectionManager connectionManager, @NonNull GoogleApiAvailabilityLight apiAvailability, int clientId, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener, String authority) {
        this.context = context;
        // Every result and suspension notice is posted here, so listeners run on the given
        // looper's thread instead of a binder thread.
        this.handler = new Handler(looper);
        this.connectionManager = connectionManager;
        this.apiAvailability = apiAvailability;
        this.clientId = clientId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.authority = authority;
    }

    @NonNull
    protected abstract String getServiceDescriptor();

    @NonNull
    protected abstract String getStartServiceAction();

    protected abstract T createServiceInterface(IBinder binder);

    // ---- settings a subclass may override

    @NonNull
    protected Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @NonNull
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    public Account getAccount() {
        return null;
    }

    protected Executor getExecutor() {
        return null;
    }

    protected boolean usesClientTelemetry() {
        return false;
    }

    public int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    public Feature[] getAvailableFeatures() {
        GetServiceResponse response = serviceResponse;
        return response == null ? null : response.features;
    }

    protected Bundle getServiceRequestExtras() {
        return new Bundle();
    }

    public Bundle getConnectionHint() {
        return null;
    }

    public boolean requiresSignIn() {
        return false;
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean requiresGooglePlayServices() {
        return true;
    }

    public boolean providesSignIn() {
        return false;
    }

    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    protected boolean enableLocalFallback() {
        return false;
    }

    /** The action of the service in this app's own package that stands in when Play services can't. */
    protected String getLocalStartServiceAction() {
        // A null action, the default, makes canUseLocalFallback false, so no local bind is ever
        // tried.
        return null;
    }

    protected String getStartServicePackage() {
        return "com.google.android.gms";
    }

    public String getEndpointPackageName() {
        // Before any bind this reports the Play services package; afterwards it reports the
        // package of the last bind, which is this app's own package after a local fallback.
        return connectionRequest == null ? getStartServicePackage() : connectionRequest.getPackageName();
    }

    public String getLastDisconnectMessage() {
        return lastDisconnectMessage;
    }

    /** The connection settings the broker sent with the service, if any. */
    public SettingsData getSettingsData() {
        GetServiceResponse response = serviceResponse;
        return response == null ? null : response.settings;
    }

    // ---- connection

    public void connect(@NonNull BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // Availability is checked only when Play services is required; an unavailable code resets
        // the state to 1 and posts a FallbackHandler with that code instead of binding.
        this.progressCallbacks = callbacks;
        if (requiresGooglePlayServices()) {
            int available = apiAvailability.isGooglePlayServicesAvailable(context, getMinApkVersion());
            if (available != ConnectionResult.SUCCESS) {
                replaceState(this, STATE_DISCONNECTED, null);
                postResult(new FallbackHandler(this, available, null));
                return;
            }
        }
        bind(getStartServiceAction(), getStartServicePackage(), STATE_CONNECTING);
    }

    /**
     * Unbinds any earlier binding, installs a new Connection and ConnectionRequest under lock,
     * then binds outside the lock; because connection is replaced first, later callbacks on the
     * old Connection fail its identity check.
     */
    private void bind(String action, String packageName, int connectingState) {
        Connection newConnection;
        synchronized (lock) {
            if (connection != null && connectionRequest != null) {
                connectionManager.unbindService(connectionRequest.getAction(), connectionRequest.getPackageName(), connectionRequest.getBindFlags(), connection, clientName(), connectionRequest.isUseDynamicLookup());
            }
            state = connectingState;
            newConnection = new Connection();
            connection = newConnection;
            connectionRequest = new ConnectionRequest(action, packageName, ConnectionManager.getClientVersion(), false);
        }
        ConnectionResult result = connectionManager.connectService(connectionRequest, newConnection, clientName(), getExecutor());
        if (!result.isSuccess()) {
            Log.w("GmsClient", "unable to connect to service: " + action + " on " + packageName);
            // A failed result whose code is still SUCCESS (0) is reported as SERVICE_MISSING, so
            // the failure path never carries a success code.
            postResult(new FallbackHandler(this, result.getErrorCode() == ConnectionResult.SUCCESS ? ConnectionResult.SERVICE_MISSING : result.getErrorCode(), null));
        }
    }

    private String clientName() {
        // For example, a context of class a.b.Main with clientId 7 gives "a.b.Main:7"; bind and
        // disconnect build the same name, so an unbind matches its bind.
        return context.getClass().getName() + ":" + clientId;
    }

    /**
     * Clearing connection turns any later callback from the old binding into a no-op;
     * connectionRequest and serviceResponse are left as they were.
     */
    public void disconnect() {
        synchronized (lock) {
            state = STATE_DISCONNECTING;
            if (connection != null && connectionRequest != null) {
                connectionManager.unbindService(connectionRequest.getAction(), connectionRequest.getPackageName(), connectionRequest.getBindFlags(), connection, clientName(), connectionRequest.isUseDynamicLookup());
            }
            connection = null;
            broker = null;
            service = null;
            triedLocalFallback = false;
            state = STATE_DISCONNECTED;
        }
    }

    /**
     * The reason stays readable through getLastDisconnectMessage until another disconnect with a
     * reason replaces it.
     */
    public void disconnect(@NonNull String reason) {
        lastDisconnectMessage = reason;
        disconnect();
    }

    public boolean isConnected() {
        synchronized (lock) {
            return state == STATE_CONNECTED;
        }
    }

    public boolean isConnecting() {
        synchronized (lock) {
            return state == STATE_CONNECTING || state == STATE_LOCAL_CONNECTING;
        }
    }

    /** The connected service interface. */
    public final T getService() {
        // Throws unless the state is 4 and a service is set; the disconnecting state gets its own
        // message.
        synchronized (lock) {
            if (state == STATE_DISCONNECTING) {
                throw new IllegalStateException("Client is disconnecting");
            }
            if (state != STATE_CONNECTED || service == null) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            return service;
        }
    }

    public IBinder getServiceBrokerBinder() {
        synchronized (lock) {
            return broker;
        }
    }

    /** Asks the bound broker for the service; its answer arrives through the callbacks binder. */
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // Reads broker once under lock, then makes the remote call without holding the lock.
        IBinder brokerBinder = getServiceBrokerBinder();
        if (brokerBinder == null) {
            Log.w("GmsClient", "getRemoteService called when not bound");
            return;
        }
        // An account goes into the request only when sign-in or an account is required; otherwise
        // it is null.
        Account account = requiresSignIn() || requiresAccount() ? getAccount() : null;
        // A null accessor or null scopes are sent as null; scopes otherwise travel as an array.
        GetServiceRequest request = new GetServiceRequest(6, clientId, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE,
                context.getPackageName(), accountAccessor == null ? null : accountAccessor.asBinder(),
                scopes == null ? null : scopes.toArray(new Scope[0]), getServiceRequestExtras(), account,
                getApiFeatures(), getRequiredFeatures(), usesClientTelemetry(), 0, false, null);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(BROKER_DESCRIPTOR);
            // A new Callbacks binder goes with each request; the broker answers by transacting on
            // it, which is how the service binder reaches this client.
            data.writeStrongBinder(new Callbacks());
            // Marks the request parcelable as present, the same 0/1 presence flag Callbacks reads
            // before its own parcelables.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            brokerBinder.transact(GET_SERVICE, data, reply, 0);
            // Rethrows an exception the broker wrote into the reply; the catch turns it, like a
            // transport failure, into an INTERNAL_ERROR FallbackHandler.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            Log.w("GmsClient", "getService failed", e);
            postResult(new FallbackHandler(this, ConnectionResult.INTERNAL_ERROR, null));
        } finally {
            // Both parcels come from a shared pool and are recycled on every path, including
            // failures.
            data.recycle();
            reply.recycle();
        }
    }

    public void onUserSignOut(@NonNull BaseGmsClient.SignOutCallbacks callbacks) {
        // No sign-out work happens here, so the callback fires at once on the caller's thread.
        callbacks.onSignOutComplete();
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        synchronized (lock) {
            writer.append(prefix).append("mConnectState=").print(state);
            writer.append(" mService=").println(service);
        }
    }

    protected void onConnectionFailed(ConnectionResult result) {
        lastConnectionResult = result;
    }

    private void postResult(ResultHandler result) {
        // deliver runs later on the handler's looper, never inside the posting call.
        handler.post(result::deliver);
    }

    // ---- used by the result handlers

    static BaseGmsClient.BaseConnectionCallbacks getConnectionCallbacks(ServiceClient<?> client) {
        return client.connectionCallbacks;
    }

    static BaseGmsClient.BaseOnConnectionFailedListener getConnectionFailedListener(ServiceClient<?> client) {
        return client.connectionFailedListener;
    }

    static void setLastConnectionResult(ServiceClient<?> client, ConnectionResult result) {
        client.lastConnectionResult = result;
    }

    @SuppressWarnings("unchecked")
    static void replaceState(ServiceClient<?> client, int newState, IInterface service) {
        synchronized (client.lock) {
            client.state = newState;
            ((ServiceClient<IInterface>) client).service = service;
        }
    }

    /** Moves from expectedState to newState with the service; false when the state was another. */
    @SuppressWarnings("unchecked")
    static boolean replaceState(ServiceClient<?> client, int expectedState, int newState, IInterface service) {
        // Compare-and-set under lock: for example, after disconnect has reset the state to 1, a
        // result expecting 2 finds another state and returns false without storing its service.
        synchronized (client.lock) {
            if (client.state != expectedState) {
                return false;
            }
            client.state = newState;
            ((ServiceClient<IInterface>) client).service = service;
            return true;
        }
    }

    static boolean canUseLocalFallback(ServiceClient<?> client) {
        synchronized (client.lock) {
            // True only while no local attempt was made in this cycle, a local action exists and
            // the client isn't connected.
            return !client.triedLocalFallback && client.getLocalStartServiceAction() != null && client.state != STATE_CONNECTED;
        }
    }

    /** Binds the app's own stand-in service after Play services failed with cause. */
    static void triggerLocalFallback(ServiceClient<?> client, int cause) {
        // Setting the flag first makes canUseLocalFallback false from here on, including for a
        // failure of this local bind itself.
        synchronized (client.lock) {
            client.triedLocalFallback = true;
        }
        Log.w("GmsClient", "using local fallback after status " + cause);
        // Binds the local action in this app's own package in state 3; bind unbinds the Play
        // services binding first.
        client.bind(client.getLocalStartServiceAction(), client.context.getPackageName(), STATE_LOCAL_CONNECTING);
    }

    /**
     * Each bind creates its own instance, and its callbacks act only while it is still the current
     * connection.
     */
    private final class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder is reported as SERVICE_MISSING before the identity check and without
            // touching the state.
            if (binder == null) {
                postResult(new FallbackHandler(ServiceClient.this, ConnectionResult.SERVICE_MISSING, null));
                return;
            }
            synchronized (lock) {
                if (connection != this) {
                    return;
                }
                broker = binder;
            }
            // Requests the service at once with no account accessor and the client's scopes.
            getRemoteService(null, getScopes());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                if (connection != this) {
                    return;
                }
                broker = null;
                service = null;
                // No result handler is posted here; listeners only get onConnectionSuspended, on
                // the handler.
                state = STATE_DISCONNECTED;
            }
            if (connectionCallbacks != null) {
                handler.post(() -> connectionCallbacks.onConnectionSuspended(BaseGmsClient.BaseConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED));
            }
        }
    }

    /** The broker's answer: code 1 status, service binder, extras; code 4 with the service response. */
    private final class Callbacks extends Binder {
        /**
         * Attaching a null owner with the callbacks descriptor makes getInterfaceDescriptor report
         * that token.
         */
        Callbacks() {
            attachInterface(null, CALLBACKS_DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes above LAST_CALL_TRANSACTION are system transactions such as ping or dump,
            // which the base Binder handles.
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller wrote a different interface token.
            data.enforceInterface(CALLBACKS_DESCRIPTOR);
            int status = data.readInt();
            IBinder serviceBinder = data.readStrongBinder();
            Bundle extras = null;
            // Code 1 carries an optional Bundle; code 4 carries an optional GetServiceResponse,
            // whose extras are used and which is kept in serviceResponse; any other code returns
            // false unhandled.
            if (code == 1) {
                extras = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
            } else if (code == 4) {
                GetServiceResponse response = data.readInt() == 0 ? null : GetServiceResponse.CREATOR.createFromParcel(data);
                if (response != null) {
                    extras = response.extras;
                    serviceResponse = response;
                }
            } else {
                return false;
            }
            // One-way transactions arrive without a reply parcel.
            if (reply != null) {
                reply.writeNoException();
            }
            // A binder with status SUCCESS yields a ServiceHandler; anything else yields a
            // FallbackHandler, and a SUCCESS status without a binder becomes INTERNAL_ERROR, e.g.
            // status 0 with a null binder gives INTERNAL_ERROR.
            ResultHandler result = serviceBinder != null && status == ConnectionResult.SUCCESS
                    ? new ServiceHandler(ServiceClient.this, status, serviceBinder, extras)
                    : new FallbackHandler(ServiceClient.this, status == ConnectionResult.SUCCESS ? ConnectionResult.INTERNAL_ERROR : status, extras);
            postResult(result);
            return true;
        }
    }
}
