/*
 * Maps the numeric P2P payment status codes 1 to 6 to constants and back, through getValue and
 * fromInt.
 */
package com.raltevo.android.vhbuildertools.enums;

/** Status of a P2P payment (DO318.DLPay Status). */
public enum PayStatus {

    WAITING(1),
    ACCEPTED(2),
    REJECTED(3),
    EXPIRED(4),
    CANCELED(5),
    ACCEPTED2(6);

    private final int _value;

    PayStatus(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    public static PayStatus fromInt(int n) {
        for (PayStatus b : PayStatus.values()) {
            if (b.getValue() == n) {
                return b;
            }
        }
        // Any unlisted code, such as 0 or 7, returns null.
        return null;
    }
}
