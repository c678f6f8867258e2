package com.raltevo.android.vhbuildertools.tapandpay;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel reading and writing shared by the binder proxies and stubs. A nullable parcelable travels
 * as an int presence flag (1 or 0) followed by its fields.
 */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    /** Reads a presence flag and, when it is set, the parcelable; null when the flag is 0. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, creator);
    }

    /** Writes the presence flag and, for a non-null value, its fields. */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongBinder(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /** A call that left fields unread was written by a newer or different interface: refused. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void checkEnd(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }
}
