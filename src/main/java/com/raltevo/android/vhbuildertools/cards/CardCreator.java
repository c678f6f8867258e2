/*
 * Rebuilds a Card from a SafeParcel payload. It reads tagged fields in whatever order they appear
 * until it reaches the end recorded in the header, then passes them to the Card constructor.
 */
package com.raltevo.android.vhbuildertools.cards;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CardCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        // Checks the object header and returns the parcel position where this object's payload
        // ends.
        int end = SafeParcelReader.validateObjectHeader(p);
        // These defaults remain when a field id is absent from the parcel. For example, a null
        // title written by Card leaves title null here, and a missing type leaves it 0.
        int type = 0;
        String title = null;
        Bitmap icon = null;
        String subtitle = null;
        String description = null;
        String tag = null;
        Bitmap largeIcon = null;
        PendingIntent action = null;
        // Each header packs a field id and size. Fields may come in any order, and a repeated id
        // overwrites the earlier value.
        while (p.dataPosition() < end) {
            int id = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(id)) {
                case 1:
                    type = SafeParcelReader.readInt(p, id);
                    break;

                case 2:
                    title = SafeParcelReader.createString(p, id);
                    break;

                case 3:
                    icon = SafeParcelReader.createParcelable(p, id, Bitmap.CREATOR);
                    break;

                case 4:
                    subtitle = SafeParcelReader.createString(p, id);
                    break;

                case 5:
                    description = SafeParcelReader.createString(p, id);
                    break;

                case 6:
                    largeIcon = SafeParcelReader.createParcelable(p, id, Bitmap.CREATOR);
                    break;

                case 7:
                    action = SafeParcelReader.createParcelable(p, id, PendingIntent.CREATOR);
                    break;

                case 8:
                    tag = SafeParcelReader.createString(p, id);
                    break;

                default:
                    // Unknown ids are skipped by their size, so parcels with extra fields still
                    // parse.
                    SafeParcelReader.skipUnknownField(p, id);
            }
        }
        // Throws if reading ran past the recorded end, which signals a malformed payload.
        SafeParcelReader.ensureAtEnd(p, end);
        return new Card(type, title, icon, subtitle, description, tag, largeIcon, action);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Card[size];
    }

}
