/*
 * Parcelable set of service-side settings: a telemetry configuration, two flags, two int arrays
 * and a version code. writeToParcel writes them as SafeParcel fields 1 to 6 in constructor order,
 * and SettingsDataCreator reads the same ids back. Values are stored as given. The getters return
 * the stored arrays themselves, so a caller that edits one changes this object's data.
 */
package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SettingsData extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<SettingsData> CREATOR = new SettingsDataCreator();

    @NonNull
    private final RootTelemetryConfiguration telemetryConfig;
    private final boolean allowTelemetry;
    private final boolean forceUpdate;
    private final int[] featureIdsA;
    private final int versionCode;
    private final int[] featureIdsB;

    public SettingsData(
            @NonNull RootTelemetryConfiguration rootTelemetryConfig,
            boolean allowTelemetry,
            boolean forceUpdate,
            int[] featureIdsA,
            int versionCode,
            int[] featureIdsB
    ) {
        this.telemetryConfig = rootTelemetryConfig;
        this.allowTelemetry = allowTelemetry;
        this.forceUpdate = forceUpdate;
        this.featureIdsA = featureIdsA;
        this.versionCode = versionCode;
        this.featureIdsB = featureIdsB;
    }

    @NonNull
    public final RootTelemetryConfiguration getTelemetryConfig() {
        return telemetryConfig;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int[] getFeatureIdsA() {
        return featureIdsA;
    }

    public int[] getFeatureIdsB() {
        return featureIdsB;
    }

    public boolean isAllowTelemetry() {
        return allowTelemetry;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // These field ids must stay in step with the switch in SettingsDataCreator; the flags
        // argument is passed on to the nested telemetry parcelable.
        SafeParcelWriter.writeParcelable(dest, 1, telemetryConfig, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, isAllowTelemetry());
        SafeParcelWriter.writeBoolean(dest, 3, isForceUpdate());
        // With writeNull false, a null array is left out of the parcel, and the reader then leaves
        // that array null.
        SafeParcelWriter.writeIntArray(dest, 4, getFeatureIdsA(), false);
        SafeParcelWriter.writeInt(dest, 5, getVersionCode());
        SafeParcelWriter.writeIntArray(dest, 6, getFeatureIdsB(), false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

}
