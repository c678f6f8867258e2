/*
 * Parcelable reply to a get-service call, holding extras, offered features, a status code and
 * optional settings. writeToParcel uses SafeParcel field ids 1 to 4 in that order.
 * GetServiceResponseCreator reads the same ids back and builds the object through the
 * package-private constructor.
 */
package com.raltevo.android.vhbuildertools.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetServiceResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<GetServiceResponse> CREATOR = new GetServiceResponseCreator();
    com.google.android.gms.common.Feature[] features;
    Bundle extras;
    int status;
    SettingsData settings;

    /**
     * Leaves every reference field null and status 0.
     */
    public GetServiceResponse() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, extras, false);
        SafeParcelWriter.writeTypedArray(dest, 2, features, flags, false);
        SafeParcelWriter.writeInt(dest, 3, status);
        SafeParcelWriter.writeParcelable(dest, 4, settings, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    GetServiceResponse(Bundle extras, com.google.android.gms.common.Feature[] features, int status, SettingsData settings) {
        this.extras = extras;
        this.features = features;
        this.status = status;
        this.settings = settings;
    }
}
