package com.raltevo.android.vhbuildertools.enums;

/** Which registration flow the user details screen serves. */
public enum RegisterType {
    Register, Account, Recover
}
