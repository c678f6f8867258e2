package com.raltevo.android.vhbuildertools.enums;

/**
 * A service a user or a card can be joined to. The server lists the joined services as a
 * comma-separated string of their codes (the account's Gen Services, a card's ProgDefaults);
 * requests 362 and 390 send the code as a number.
 * Biometric identification is service 39: MainActivity's biometric-registration link checks the
 * account's services for "39" next to AppSession.isBiometric(). The budget and Zooz payment codes
 * appear nowhere in the app; 2 and 3 are assigned here, and the stand-in backend answers with them.
 */
public enum ServiceType {
    BIOMETRIC_IDENTIFICATION(39),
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
