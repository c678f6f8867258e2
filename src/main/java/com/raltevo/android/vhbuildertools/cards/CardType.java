package com.raltevo.android.vhbuildertools.cards;

/**
 * How a card selector (CreditCardSelectorDL) lays out and draws its cards. A layout chooses one
 * with the selector's cardType attribute (res/values/attrs_views.xml), whose enum values are the
 * numbers here.
 */
public enum CardType {
    CARD_SMALL(0),
    CARD_MEDIUM_SINGLE(1),
    HCE_CUT_SINGLE(2),
    HCE_SUCCESS_SINGLE(3),
    HCE_MULTI_CARDS(4),
    HCE_MEDIUM_LIST(5),
    HCE_UNITED_LIST(6),
    HCE_UNITED_SINGLE(7),
    LOAN_FIXED(8);

    private final int value;

    CardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with the given attribute value, or null when no type has it (attribute absent). */
    public static CardType fromInt(int value) {
        for (CardType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
