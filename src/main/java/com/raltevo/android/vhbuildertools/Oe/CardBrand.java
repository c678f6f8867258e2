package com.raltevo.android.vhbuildertools.Oe;

/**
 * Card brand, by the code the server sends as a card's type (DO305.DLCards.Type).
 * The codes are not documented in the app's sources: VISA 1 and MASTERCARD 2 are the stand-in
 * backend's convention.
 */
public enum CardBrand {
    VISA(1),
    MASTERCARD(2);

    private final int value;

    CardBrand(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
