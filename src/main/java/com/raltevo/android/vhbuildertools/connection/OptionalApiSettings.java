package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The extra scopes one optional API of a client asks for; ClientSettings adds them to the
 * client's own scopes.
 */
public final class OptionalApiSettings {
    public final Set<Scope> scopes;

    public OptionalApiSettings(Set<Scope> scopes) {
        this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(new HashSet<Scope>(scopes));
    }
}
