package com.raltevo.android.vhbuildertools.enums;

/** Login state kept by the session. */
public enum LoginMode {
    NONE, LOGIN
}
