package com.raltevo.android.vhbuildertools.connection;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * What a client binds to: the service action, the package that serves it, the bind flags and
 * whether the service is looked up dynamically. Two equal requests name the same binding.
 */
public final class ConnectionRequest {
    private final String action;
    private final String packageName;
    private final int bindFlags;
    private final boolean useDynamicLookup;

    public ConnectionRequest(@NonNull String action, @NonNull String packageName, int bindFlags, boolean useDynamicLookup) {
        this.action = action;
        this.packageName = packageName;
        this.bindFlags = bindFlags;
        this.useDynamicLookup = useDynamicLookup;
    }

    public String getAction() {
        return action;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getBindFlags() {
        return bindFlags;
    }

    public boolean isUseDynamicLookup() {
        return useDynamicLookup;
    }

    /** The intent that binds the service. */
    @NonNull
    public Intent getStartServiceIntent() {
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionRequest)) {
            return false;
        }
        ConnectionRequest other = (ConnectionRequest) obj;
        return action.equals(other.action) && packageName.equals(other.packageName)
                && bindFlags == other.bindFlags && useDynamicLookup == other.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{action, packageName, bindFlags, useDynamicLookup});
    }

    @NonNull
    @Override
    public String toString() {
        return action + " in " + packageName;
    }
}
