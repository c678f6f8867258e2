package com.raltevo.android.vhbuildertools.cards;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltevo.android.vhbuildertools.parcel.ParcelReader;

/**
 * Rebuilds a Card from what Card.writeToParcel wrote; each case number is the field id used there.
 */
public final class CardCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int end = ParcelReader.validateObjectHeader(p);
        // Defaults for absent fields: type 0, every other field null.
        int type = 0;
        String title = null;
        Bitmap icon = null;
        String subtitle = null;
        String description = null;
        String tag = null;
        Bitmap largeIcon = null;
        PendingIntent action = null;
        // Reads fields by id until the object's end. If an id repeats, the later value overwrites
        // the earlier one, and unknown ids are skipped.
        while (p.dataPosition() < end) {
            int id = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(id)) {
                case 1:
                    type = ParcelReader.readInt(p, id);
                    break;

                case 2:
                    title = ParcelReader.createString(p, id);
                    break;

                case 3:
                    icon = ParcelReader.createParcelable(p, id, Bitmap.CREATOR);
                    break;

                case 4:
                    subtitle = ParcelReader.createString(p, id);
                    break;

                case 5:
                    description = ParcelReader.createString(p, id);
                    break;

                case 6:
                    largeIcon = ParcelReader.createParcelable(p, id, Bitmap.CREATOR);
                    break;

                case 7:
                    action = ParcelReader.createParcelable(p, id, PendingIntent.CREATOR);
                    break;

                case 8:
                    tag = ParcelReader.createString(p, id);
                    break;

                default:
                    ParcelReader.skipUnknownField(p, id);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        // Arguments follow the constructor order, with tag before largeIcon, not the id order.
        return new Card(type, title, icon, subtitle, description, tag, largeIcon, action);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Card[size];
    }

}
