package com.raltevo.android.vhbuildertools.enums;

/** Direction of a P2P payment or request (DO318 Type): 1 sent by me, 2 sent to me. */
public enum TransferDirection {

    out(1),
    in(2);

    private final int _value;

    TransferDirection(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    /**
     * Linear search over the values; an unknown code returns null, so callers must check.
     */
    public static TransferDirection fromInt(int n) {
        for (TransferDirection b : TransferDirection.values()) {
            if (b.getValue() == n) {
                return b;
            }
        }
        return null;
    }
}
