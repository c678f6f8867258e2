/*
 * writeToParcel and createFromParcel must agree on every field id and type: the writer wraps the
 * fields in a sized object header, and the reader walks them by id until the end that header
 * gives, so fields can arrive in any order. Each field the reader does not meet keeps its zero,
 * false or null default in the rebuilt request.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * CREATOR of GetServiceRequest and the writer of its fields. Field ids: 1 interface version,
 * 2 minimum feature version, 3 max version, 4 package name, 5 service binder, 6 scopes, 7 extras,
 * 8 account, 10 features, 11 optional features, 12 useAuth, 13 connection flags, 14 requested
 * auth, 15 attribution tag.
 */
public final class GetServiceRequestWriter implements Parcelable.Creator<GetServiceRequest> {

    /**
     * Writes each field under its id, passing flags on to nested parcelables such as the scopes,
     * the account and the features.
     */
    static void writeToParcel(GetServiceRequest request, Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, request.interfaceVersion);
        SafeParcelWriter.writeInt(dest, 2, request.minFeatureVersion);
        SafeParcelWriter.writeInt(dest, 3, request.maxVersion);
        // With the last argument false, a null value writes nothing at all for that id, so the
        // reader keeps its default.
        SafeParcelWriter.writeString(dest, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(dest, 5, request.serviceBinder, false);
        SafeParcelWriter.writeTypedArray(dest, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(dest, 8, request.account, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 10, request.features, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, request.optionalFeatures, flags, false);
        SafeParcelWriter.writeBoolean(dest, 12, request.useAuth);
        SafeParcelWriter.writeInt(dest, 13, request.connectionFlags);
        SafeParcelWriter.writeBoolean(dest, 14, request.requestedAuth);
        // The attribution tag goes through its getter, unlike the other fields, which are read
        // directly.
        SafeParcelWriter.writeString(dest, 15, request.getAttributionTag(), false);
        // Goes back and fills in the object's size now that all fields are written.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    @Override
    public GetServiceRequest createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, taken from its header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int interfaceVersion = 0;
        int minVersion = 0;
        int maxVersion = 0;
        String packageName = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        com.google.android.gms.common.Feature[] features = null;
        com.google.android.gms.common.Feature[] optionalFeatures = null;
        boolean useAuth = false;
        int connectionFlags = 0;
        boolean requestedAuth = false;
        String attributionTag = null;
        // A field id seen twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: interfaceVersion = SafeParcelReader.readInt(parcel, header); break;
                case 2: minVersion = SafeParcelReader.readInt(parcel, header); break;
                case 3: maxVersion = SafeParcelReader.readInt(parcel, header); break;
                case 4: packageName = SafeParcelReader.createString(parcel, header); break;
                case 5: binder = SafeParcelReader.readIBinder(parcel, header); break;
                case 6: scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 8: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                case 10: features = SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.Feature.CREATOR); break;
                case 11: optionalFeatures = SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.Feature.CREATOR); break;
                case 12: useAuth = SafeParcelReader.readBoolean(parcel, header); break;
                case 13: connectionFlags = SafeParcelReader.readInt(parcel, header); break;
                case 14: requestedAuth = SafeParcelReader.readBoolean(parcel, header); break;
                case 15: attributionTag = SafeParcelReader.createString(parcel, header); break;
                // An id this reader does not know, such as 9, is skipped by its size.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Throws if the last field ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 through 15 without 9.
        return new GetServiceRequest(interfaceVersion, minVersion, maxVersion, packageName, binder, scopes, extras, account, features, optionalFeatures, useAuth, connectionFlags, requestedAuth, attributionTag);
    }

    @Override
    public GetServiceRequest[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
