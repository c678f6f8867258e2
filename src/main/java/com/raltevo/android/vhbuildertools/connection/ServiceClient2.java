/*
 * Base for service clients built from a ClientSettings. It takes the account and the full scope
 * set from the settings, and passes the authority, the shared ConnectionManager and wrapped
 * callbacks up to ServiceClient. The public constructors each delegate onward to the last one,
 * which does the work. The scope set is fixed once in that constructor after going through
 * expandScopes, which subclasses may override but only to narrow the set.
 */
package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.internal.Preconditions;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ServiceClient2<T extends IInterface> extends ServiceClient<T> implements Api.Client {

    private final Account account;
    private final Set allScopes;
    private final ClientSettings clientSettings;

    @Deprecated
    protected ServiceClient2(@NonNull Context context, @NonNull Looper looper, int clientId, @NonNull ClientSettings clientSettings, @NonNull GoogleApiClient.ConnectionCallbacks connectionCallbacks, @NonNull GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Passes the callback objects on as the internal callback interfaces by cast; an object
        // that does not implement those types makes the cast throw ClassCastException.
        this(context, looper, clientId, clientSettings, (ConnectionCallbacks) connectionCallbacks, (OnConnectionFailedListener) connectionFailedListener);
    }

    /**
     * Runs the expandScopes hook and rejects any scope it adds. For example, input {A, B}
     * returning {A} is accepted, while returning {A, C} throws IllegalStateException because C was
     * not in the input.
     */
    private final Set validateScopes(@NonNull Set scopes) {
        Set expandScopes = this.expandScopes(scopes);
        Iterator iterator = expandScopes.iterator();
        while (iterator.hasNext()) {
            Scope scope = (Scope) iterator.next();
            if (scopes.contains(scope)) {
                continue;
            }
            throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
        }
        return expandScopes;
    }

    @Override
    @NonNull
    protected final Set<Scope> getScopes() {
        return allScopes;
    }

    @Override
    @NonNull
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        // Clients that need no sign-in report no scopes here, even though getScopes still returns
        // the full set.
        return requiresSignIn() ? allScopes : Collections.emptySet();
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised and must not depend on them.
     */
    @NonNull
    protected Set<Scope> expandScopes(@NonNull Set<Scope> set) {
        return set;
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    @Override
    protected Executor getExecutor() {
        return null;
    }

    protected ServiceClient2(@NonNull Context context, @NonNull Looper looper, int clientId, @NonNull ClientSettings clientSettings, @NonNull ConnectionCallbacks connectionCallbacks, @NonNull OnConnectionFailedListener connectionFailedListener) {
        // Both callbacks are required on this path, and the shared ConnectionManager and
        // GoogleApiAvailabilityLight instances are supplied here.
        this(context, looper, ConnectionManager.getInstance(context), GoogleApiAvailabilityLight.getInstance(), clientId, clientSettings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(connectionFailedListener));
    }

    protected ServiceClient2(@NonNull Context context, @NonNull Looper looper, @NonNull ConnectionManager connectionManager, @NonNull GoogleApiAvailabilityLight apiAvailability, int clientId, @NonNull ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // A null callback stays null instead of being wrapped; the path above rules that out with
        // its null checks.
        super(context, looper, connectionManager, apiAvailability, clientId, connectionCallbacks == null ? null : new ClientCallbacks(connectionCallbacks), connectionFailedListener == null ? null : new ConnectionFailedCallbacks(connectionFailedListener), clientSettings.getAuthority());
        this.clientSettings = clientSettings;
        account = clientSettings.getAccount();
        Set allScopes1 = clientSettings.getAllScopes();
        // getAccount and getScopes both serve this snapshot; the settings' scope sets are not read
        // again afterwards.
        allScopes = validateScopes(allScopes1);
    }
}
