/*
 * Wraps a card array and an integer version as one parcelable value in the SafeParcel format.
 * CardsCreator reads ids 1 and 2 back. Equality and hashing work on array contents rather than the
 * array reference.
 */
package com.raltevo.android.vhbuildertools.cards;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/**
 * Parcelable holder for an array of {@link Card} together with a version.
 */
public final class Cards extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<Cards> CREATOR = new CardsCreator();
    private Card[] cards;
    private int version;

    private Cards() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Cards) {
            Cards other = (Cards) obj;
            // Arrays.equals compares element by element with Card.equals, and two null arrays also
            // count as equal.
            return (Arrays.equals(cards, other.cards))
                    && (Objects.equal(version, other.version));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the content hash of the array so it agrees with the element-wise equals above.
        return Objects.hashCode(Arrays.hashCode(cards), version);
    }

    /**
     * Get available cards.
     *
     * @return Array of available cards
     */
    @NonNull
    public Card[] getCards() {
        return cards;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(out);
        // Each card is written through its own writeToParcel. A null array writes no field, so the
        // reader gets a null array back.
        SafeParcelWriter.writeTypedArray(out, 1, getCards(), flags, false);
        SafeParcelWriter.writeInt(out, 2, getVersion());
        SafeParcelWriter.finishObjectHeader(out, begin);
    }

    /**
     * Keeps the caller's array as is, so later changes to that array show through getCards.
     */
    Cards(Card[] cards, int version) {
        this.cards = cards;
        this.version = version;
    }
}
