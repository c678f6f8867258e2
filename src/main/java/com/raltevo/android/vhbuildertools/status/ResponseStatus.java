package com.raltevo.android.vhbuildertools.status;

/**
 * The outcome a response reports in its Gen.Status field: 0 is success, 1 is a failure the
 * screen shows to the user. Other values (-1, -2, ...) are special cases each screen handles.
 */
public enum ResponseStatus {
    SUCCESS(0),
    FAIL(1);

    private final int value;

    ResponseStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
