package com.raltevo.android.vhbuildertools.enums;

/**
 * The account type code the session can hold (AppSession.setAccountTypeCode). No code in the app
 * names a value of it yet.
 */
public enum AccountTypeCode {
}
