/*
 * Rebuilds a SettingsData from SafeParcel data, reading field headers until the object's end
 * offset and mapping ids 1 to 6 onto the constructor arguments. Ids outside that range are
 * skipped, so unrecognised fields do not stop parsing.
 */
package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SettingsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfig = null;
        int[] featureIdsA = null;
        int[] featureIdsB = null;
        // Fields absent from the parcel keep these defaults: false, 0 and null, and the telemetry
        // configuration also stays null.
        boolean allowTelemetry = false;
        boolean forceUpdate = false;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    rootTelemetryConfig = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    allowTelemetry = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    forceUpdate = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    featureIdsA = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    featureIdsB = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Parsing fails unless reading stopped exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SettingsData(rootTelemetryConfig, allowTelemetry, forceUpdate, featureIdsA, versionCode, featureIdsB);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SettingsData[size];
    }
}
