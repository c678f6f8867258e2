package com.raltevo.android.vhbuildertools.Oe;

/**
 * How a user proves who they are when recovering their details (332 sendType): a code sent by SMS,
 * the answers to their security questions, or a pre-paid user's code. Sent by name.
 */
public enum RecoverySendType {
    Sms,
    Question,
    Pre_Paid
}
