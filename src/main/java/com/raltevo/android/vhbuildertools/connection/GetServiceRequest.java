/*
 * Carries the arguments of a get-service call across a parcel: versions, caller package, account
 * or account binder, scopes, extras, required and optional features, flags and an attribution tag.
 * The constructor replaces each null scope array, feature array or bundle with an empty one, so
 * readers of these fields need no null checks. GetServiceRequestWriter handles both writing and
 * recreating the object.
 */
package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.AccountAccessor;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.api.Scope;

public class GetServiceRequest extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestWriter();
    /**
     * Shared zero-length defaults used when the caller passes null arrays.
     */
    static final Scope[] EMPTY_SCOPES = new Scope[0];
    static final com.google.android.gms.common.Feature[] EMPTY_FEATURES = new com.google.android.gms.common.Feature[0];
    final int interfaceVersion;
    final int minFeatureVersion;
    final int maxVersion;
    String packageName;
    Account account;
    IBinder serviceBinder;
    Scope[] scopes;
    Bundle extras;
    com.google.android.gms.common.Feature[] features;
    com.google.android.gms.common.Feature[] optionalFeatures;
    final boolean useAuth;
    final int connectionFlags;
    boolean requestedAuth;
    private final String attributionTag;

    GetServiceRequest(int interfaceVersion, int minVersion, int maxVersion, String packageName, IBinder iBinder, Scope[] requestedScopes, Bundle extras, Account account, com.google.android.gms.common.Feature[] requiredFeatures, com.google.android.gms.common.Feature[] extraFeatures, boolean useAuth, int connectionFlags, boolean hasAccount, String attributionTag) {
        Scope[] scopesOrEmpty = requestedScopes == null ? EMPTY_SCOPES : requestedScopes;
        Bundle bundle = extras == null ? new Bundle() : extras;
        com.google.android.gms.common.Feature[] featuresOrEmpty = requiredFeatures == null ? EMPTY_FEATURES : requiredFeatures;
        com.google.android.gms.common.Feature[] optionalFeaturesOrEmpty = extraFeatures == null ? EMPTY_FEATURES : extraFeatures;
        this.interfaceVersion = interfaceVersion;
        this.minFeatureVersion = minVersion;
        this.maxVersion = maxVersion;
        // Either branch stores an equal string; a matching name is replaced by the constant
        // literal itself.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // Below interface version 2 the binder is read as an account accessor and the account is
        // fetched through it, leaving serviceBinder null. From version 2 on, the binder and
        // account are stored as given. For example, version 1 with a null binder yields a null
        // account even when an account argument was passed.
        if (interfaceVersion < 2) {
            this.account = null;
            if (iBinder != null) {
                this.account = AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(iBinder));
            }
        } else {
            this.serviceBinder = iBinder;
            this.account = account;
        }
        this.scopes = scopesOrEmpty;
        this.extras = bundle;
        this.features = featuresOrEmpty;
        this.optionalFeatures = optionalFeaturesOrEmpty;
        this.useAuth = useAuth;
        this.connectionFlags = connectionFlags;
        this.requestedAuth = hasAccount;
        this.attributionTag = attributionTag;
    }

    public String getAttributionTag() {
        return attributionTag;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        GetServiceRequestWriter.writeToParcel(this, dest, flags);
    }
}
