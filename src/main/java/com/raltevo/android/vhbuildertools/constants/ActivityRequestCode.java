package com.raltevo.android.vhbuildertools.constants;

/**
 * Request codes of the activities a screen starts for a result; a code is the constant's
 * ordinal, so the order of the constants is the codes' order.
 */
public enum ActivityRequestCode {
    SEND_MONEY_CONTACT
}
