/*
 * Maps four payment methods to the integer codes 1 to 4.
 */
package com.raltevo.android.vhbuildertools.md;

public enum PaymentMethod {

    PWM (1) ,
    TAP (2),
    APPEL_PAY (3),
    P2P (4);

    private int _value;

    PaymentMethod(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Scans the values linearly, so an unknown code such as 0 or 5 returns null rather than
     * throwing.
     */
    public static PaymentMethod fromInt(int n) {
        for (PaymentMethod b : PaymentMethod.values()) {
            if (b.getValue() == n) {
                return b;
            }
        }
        return null;
    }
}
