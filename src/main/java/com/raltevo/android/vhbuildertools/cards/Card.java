/*
 * Describes one card as a parcelable value and writes it in the SafeParcel format. The format
 * gives each field a numeric id. CardCreator reads the fields back by those same ids and rebuilds
 * the card through the package-private constructor. Equality and hashing cover all eight fields,
 * so two cards rebuilt from the same parcel compare equal whenever each field's own equals holds.
 */
package com.raltevo.android.vhbuildertools.cards;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable card with a type, texts, two images and a content intent.
 */
public final class Card extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<Card> CREATOR = new CardCreator();
    private int type;
    private String title;
    private Bitmap icon;
    private String subtitle;
    private String description;
    private String tag;
    private Bitmap largeIcon;
    private PendingIntent contentIntent;

    private Card() {
    }

    public String getDescription() {
        return description;
    }

    @NonNull
    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity check first, so comparing a card with itself skips the eight field comparisons.
        if (this == obj) {
            return true;
        }
        if (obj instanceof Card) {
            Card other = (Card) obj;
            // Objects.equal treats two nulls as equal, so cards with the same fields missing still
            // match. The type int is boxed for the comparison.
            return (Objects.equal(type, other.type))
                    && (Objects.equal(title, other.title))
                    && (Objects.equal(icon, other.icon))
                    && (Objects.equal(subtitle, other.subtitle))
                    && (Objects.equal(description, other.description))
                    && (Objects.equal(tag, other.tag))
                    && (Objects.equal(largeIcon, other.largeIcon))
                    && (Objects.equal(contentIntent, other.contentIntent));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal cards give equal hash codes.
        return Objects.hashCode(type, title, icon, subtitle, description, tag, largeIcon, contentIntent);
    }

    /**
     * Get the title of the card.
     */
    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * Get the card image.
     */
    @NonNull
    public Bitmap getIcon() {
        return icon;
    }

    /**
     * Get the type of the card.
     */
    public int getType() {
        return type;
    }

    /**
     * Get the subtitle of the card.
     */
    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Get the tag associated with the card.
     */
    public String getTag() {
        return tag;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The header records the payload length. After the fields are written, finishObjectHeader
        // fills it in from begin, so readers can find the end and skip ids they do not know.
        int begin = SafeParcelWriter.beginObjectHeader(out);
        // Ids 1 to 8 must match the case labels in CardCreator. Tag is written last as id 8 even
        // though it is declared earlier. Because of the false argument, a null value writes no
        // field at all, and the reader then keeps its null default.
        SafeParcelWriter.writeInt(out, 1, getType());
        SafeParcelWriter.writeString(out, 2, getTitle(), false);
        SafeParcelWriter.writeParcelable(out, 3, getIcon(), flags, false);
        SafeParcelWriter.writeString(out, 4, getSubtitle(), false);
        SafeParcelWriter.writeString(out, 5, getDescription(), false);
        SafeParcelWriter.writeParcelable(out, 6, getLargeIcon(), flags, false);
        SafeParcelWriter.writeParcelable(out, 7, getContentIntent(), flags, false);
        SafeParcelWriter.writeString(out, 8, getTag(), false);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    /**
     * Package-private so that CardCreator can rebuild a card from parsed fields. It stores each
     * argument as given, with no checks.
     */
    Card(int type, String title, Bitmap icon, String subtitle, String description, String tag,
            Bitmap largeIcon, PendingIntent contentIntent) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.description = description;
        this.tag = tag;
        this.largeIcon = largeIcon;
        this.contentIntent = contentIntent;
    }
}
