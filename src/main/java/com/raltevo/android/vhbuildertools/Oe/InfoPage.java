package com.raltevo.android.vhbuildertools.Oe;

/**
 * Information pages (the id of a profile "about" item, and the page asked for through interface
 * 372 and the options/questions/coupon requests). Nothing in the tree gives the server's ids: they
 * are numbered in declaration order. fromInt gives null for an id not listed (ProfileAboutFragment
 * handles null).
 */
public enum InfoPage {
    ABOUT_DIGITAL_SERVICES(0),
    ABOUT_APP(1),
    ABOUT_FINGERPRINT(2),
    ABOUT_HCE(3),
    DATA_SECURITY(4),
    ABOUT_EL_AL(5),
    NEW_PINUKIM(6);

    private final int value;

    InfoPage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static InfoPage fromInt(int i) {
        for (InfoPage item : InfoPage.values()) {
            if (item.getValue() == i) {
                return item;
            }
        }
        return null;
    }
}
