package com.raltevo.android.vhbuildertools.enums;

/**
 * The kind of customer account. The numeric value is the user type the server sends
 * (0 none, 1 card holder, 2 prepaid, 3 gift card only).
 */
public enum AccountType {
    Non(0),
    MaxUser(1),
    PrePaidUser(2),
    GiftCardUser(3);

    private final int value;

    AccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Any value the server may send outside the known ones reads as Non. */
    public static AccountType fromInt(int value) {
        for (AccountType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Non;
    }
}
