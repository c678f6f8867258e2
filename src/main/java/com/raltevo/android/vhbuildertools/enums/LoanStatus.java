package com.raltevo.android.vhbuildertools.enums;

/** Strength of the current login; a Weak login hides the actions that need a full one. */
public enum LoanStatus {
    Non, Weak
}
