/*
 * Parcelable pair of a version number and a name, compared by both. It is written in SafeParcel
 * form with version as field 1 and name as field 2, and CREATOR, a FeatureCreator, rebuilds it
 * from a parcel.
 */
package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.internal.Objects;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Feature extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();

    public final int version;
    public final String name;

    public Feature(int version, String name) {
        this.version = version;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Feature)) {
            return false;
        }
        Feature other = (Feature) obj;
        // Names are compared with Objects.equal, so two null names count as equal.
        return other.version == version && Objects.equal(other.name, name);
    }

    @Override
    public final int hashCode() {
        // Hashing only the version stays consistent with equals, because equal features always
        // share a version; features that differ only in name share a hash code.
        return version;
    }

    @Override
    @NonNull
    public final String toString() {
        // For example, version 3 with name "x" prints as 3:x.
        return version + ":" + name;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int parcelableFlags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
