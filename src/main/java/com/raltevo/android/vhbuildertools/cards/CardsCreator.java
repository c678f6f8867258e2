package com.raltevo.android.vhbuildertools.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltevo.android.vhbuildertools.parcel.ParcelReader;

/**
 * Rebuilds a Cards from what Cards.writeToParcel wrote; each case number is a field id used there.
 */
public final class CardsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int end = ParcelReader.validateObjectHeader(p);
        int cardVersion = 0;
        Card[] cards = null;
        // Fields may arrive in any order. Unknown ids are skipped, and absent fields keep their
        // defaults, so cards stays null and the version stays 0.
        while (p.dataPosition() < end) {
            int id = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(id)) {
                case 1:
                    cards = ParcelReader.createTypedArray(p, id, Card.CREATOR);
                    break;

                case 2:
                    cardVersion = ParcelReader.readInt(p, id);
                    break;

                default:
                    ParcelReader.skipUnknownField(p, id);
            }
        }
        ParcelReader.ensureAtEnd(p, end);
        return new Cards(cards, cardVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Cards[size];
    }

}
