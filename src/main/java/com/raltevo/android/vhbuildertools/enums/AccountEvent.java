package com.raltevo.android.vhbuildertools.enums;

/** Which account flow the current login or registration screen belongs to. */
public enum AccountEvent {
    Non, AccountRegister, AccountCompleteRegister
}
