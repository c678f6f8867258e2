package com.raltevo.android.vhbuildertools.enums;

/** How a P2P transfer is charged (Interface319 payType): one charge or split into payments. */
public enum PaymentType {

    Regular(1),
    Payments(2);

    private final int _value;

    PaymentType(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Linear search over the values; an unknown code returns null, so callers must check.
     */
    public static PaymentType fromInt(int n) {
        for (PaymentType b : PaymentType.values()) {
            if (b.getValue() == n) {
                return b;
            }
        }
        return null;
    }
}
