/*
 * Maps each P2P money request status number to a constant and back; fromInt finds the constant for
 * a number received.
 */
package com.raltevo.android.vhbuildertools.enums;

/** Status of a P2P money request (DO318.DLReq Status). */
public enum DlRequestStatus {

    SENT(1),
    ACCEPTED(2),
    REJECTED(3),
    CANCELED(4);

    private final int _value;

    DlRequestStatus(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Scans the four constants in turn, so any number other than 1 to 4 yields null, which callers
     * must check.
     */
    public static DlRequestStatus fromInt(int n) {
        for (DlRequestStatus b : DlRequestStatus.values()) {
            if (b.getValue() == n) {
                return b;
            }
        }
        return null;
    }
}
