/*
 * Bundles what a service client is created with: the account, scopes, per-option settings, package
 * name, authority and sign-in options. The constructor turns null inputs into empty collections or
 * the default sign-in options. It also precomputes the union of the base scopes and every option's
 * scopes, so getAllScopes does no work later. Builder collects the account, package, authority and
 * scopes, then calls that constructor with no options, zero flags and no view. The session id is
 * the only field that can change after construction, through setSessionId.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.collection.ArraySet;
import com.raltevo.android.vhbuildertools.signin.SignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {

    private final Account account;
    private final Set scopes;
    private final Set allScopes;
    private final Map options;
    private final String packageName;
    private final String authority;
    private final SignInOptions authOptions;
    private Integer sessionId;

    private final View view;
    private final int flags;

    public ClientSettings(
            Account account,
            @NonNull Set scopes,
            @NonNull Map options,
            int flags,
            View view,
            @NonNull String packageName,
            @NonNull String authority,
            SignInOptions authOptions,
            boolean emid
    ) {
        this.account = account;
        // The caller's set is wrapped rather than copied, so later changes to it show through
        // getScopes; a null set becomes an empty set.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.options = options == null ? Collections.emptyMap() : options;
        this.view = view;
        this.flags = flags;
        this.packageName = packageName;
        this.authority = authority;
        this.authOptions = authOptions == null ? SignInOptions.DEFAULT : authOptions;
        // Builds the union of the base scopes and every option value's scopes; each value in
        // options must be an OptionalApiSettings or the cast throws ClassCastException. For
        // example, base {A} with one option holding {A, B} gives {A, B}, since the HashSet drops
        // the duplicate.
        Set<Scope> allScopes = new HashSet<Scope>(this.scopes);
        for (Object option : this.options.values()) {
            allScopes.addAll(((OptionalApiSettings) option).scopes);
        }
        this.allScopes = Collections.unmodifiableSet(allScopes);
    }

    public Account getAccount() {
        return account;
    }

    @NonNull
    public Account getAccountOrDefault() {
        Account account = this.account;
        if (account != null) {
            return account;
        }
        // With no account set, a new placeholder account is built on each call, so this getter
        // never returns null.
        return new Account("<<default account>>", "com.google");
    }

    @NonNull
    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    @NonNull
    public Set<Scope> getScopes() {
        return scopes;
    }

    @NonNull
    public final SignInOptions getAuthOptions() {
        return authOptions;
    }

    public final Integer getSessionId() {
        return sessionId;
    }

    public final String getAuthority() {
        return authority;
    }

    public final void setSessionId(@NonNull Integer num) {
        sessionId = num;
    }

    public static final class Builder {

        private Account account;
        private String packageName;
        private String authority;
        /**
         * Created on the first addScopes call; if that is never called, scopeSet stays null and
         * the ClientSettings constructor turns it into an empty set.
         */
        private ArraySet scopeSet;
        private final SignInOptions authOptions = SignInOptions.DEFAULT;

        @NonNull
        public ClientSettings build() {
            // Options are always null and flags 0 here, so for settings built this way
            // getAllScopes holds the same scopes as getScopes.
            return new ClientSettings(account, scopeSet, null, 0, null, packageName, authority, authOptions, false);
        }

        @NonNull
        public Builder setPackageName(@NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        @NonNull
        public final Builder addScopes(@NonNull Collection collection) {
            if (scopeSet == null) {
                scopeSet = new ArraySet<>();
            }
            // Scopes repeated across calls collapse, since ArraySet keeps each element once.
            scopeSet.addAll(collection);
            return this;
        }

        @NonNull
        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public final Builder setAuthority(@NonNull String authority) {
            this.authority = authority;
            return this;
        }
    }
}
