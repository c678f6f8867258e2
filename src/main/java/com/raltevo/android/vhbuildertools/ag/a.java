package com.raltevo.android.vhbuildertools.ag;

import com.elvevo.App;

/**
 * A singleton holding one text value of the user, which the profile's user-details screen
 * empties ("") once the server deleted the user, next to the stored password and fingerprint.
 * Nothing else in the tree names it or shows what the value is, so it keeps the last value given
 * and records the call.
 */
public final class a {

    private static final a INSTANCE = new a();
    private String value = "";

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public void h(String value) {
        this.value = value;
        App.logDebug("user value hook set, empty: " + value.isEmpty());
    }
}
