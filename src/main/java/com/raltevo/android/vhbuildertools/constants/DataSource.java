package com.raltevo.android.vhbuildertools.constants;

/**
 * Where a phone-number update / validation flow was started from, passed between the screens
 * under AppConfig.KEY_REGISTRATION_STATUS: the user-details screen of the profile, or the end of
 * a registration / login.
 */
public enum DataSource {
    USER_DATA(1),
    USER_REGISTRATION_COMPLITE_DATA(2);

    private final int value;

    DataSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
