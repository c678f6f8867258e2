/*
 * Rebuilds Cards from a SafeParcel payload. It reads the card array and the version by id until
 * the recorded end.
 */
package com.raltevo.android.vhbuildertools.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CardsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        // Stays 0 when id 2 is absent, and cards stays null when id 1 is absent.
        int cardVersion = 0;
        Card[] cards = null;
        while (p.dataPosition() < end) {
            int id = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(id)) {
                case 1:
                    // Each element is parsed through Card.CREATOR, which is CardCreator.
                    cards = SafeParcelReader.createTypedArray(p, id, Card.CREATOR);
                    break;

                case 2:
                    cardVersion = SafeParcelReader.readInt(p, id);
                    break;

                default:
                    // Unknown ids are skipped, and ensureAtEnd then checks that reading stopped
                    // exactly at the end.
                    SafeParcelReader.skipUnknownField(p, id);
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return new Cards(cards, cardVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Cards[size];
    }

}
