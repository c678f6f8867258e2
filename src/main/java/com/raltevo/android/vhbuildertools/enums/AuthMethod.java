package com.raltevo.android.vhbuildertools.enums;

/** How the user signed in. */
public enum AuthMethod {
    PASSWORD, TOUCH
}
