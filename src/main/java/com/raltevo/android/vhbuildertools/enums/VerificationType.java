package com.raltevo.android.vhbuildertools.enums;

/**
 * The flow that opened the phone update screens, passed to UpdatePhoneNumberApprovedFragment under
 * ARG_FLOW: the login flow, or the validation-code flow (profile, repayments, card password
 * recovery, registration completion). The value is only carried in the fragment arguments and
 * compared there; an absent flow reads -1, which no constant has.
 */
public enum VerificationType {
    LOGIN,
    VALIDATION_CODE;

    public int getValue() {
        return ordinal();
    }
}
