package com.raltevo.android.vhbuildertools.types;

/**
 * The Google Pay banner a home page section shows, from the Type of a splash response's Google Pay
 * page (Interface300Response.GooglePay). Nothing in the tree gives the numbers the server uses,
 * so they are numbered in declaration order; 0 and any unknown type are NONE, so a page of an
 * unknown type shows no banner.
 */
public enum GooglePayBannerType {
    NONE(0),
    REGISTRATION(1),
    CARD_ISSUANCE(2),
    DEFAULT_CARD(3);

    private final int value;

    GooglePayBannerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GooglePayBannerType fromInt(int value) {
        for (GooglePayBannerType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
