package com.raltevo.android.vhbuildertools.enums;

/**
 * A service a user or a card can be joined to. The server lists the joined services as a
 * comma-separated string of their codes (the account's Gen Services, a card's ProgDefaults);
 * requests 362 and 390 send the code as a number.
 * The codes are the stand-in backend's: 1 biometric identification, 2 budget, 3 Zooz payments.
 */
public enum ServiceType {
    BIOMETRIC_IDENTIFICATION(1),
    Budget(2),
    ZoozPayments(3);

    private final int value;

    ServiceType(int value) {
        this.value = value;
    }

    /** The code as it stands in the services strings. */
    public String getValue() {
        return String.valueOf(value);
    }

    /** The code as the requests send it. */
    public int getIntValue() {
        return value;
    }
}
