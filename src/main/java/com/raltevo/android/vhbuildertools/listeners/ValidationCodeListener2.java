package com.raltevo.android.vhbuildertools.listeners;

/**
 * Callbacks of the validation-code popup.
 */
public interface ValidationCodeListener2 {
    void onSendCodeAgain();

    void onSendCodeToAnotherPhone();

    void onDismissed();
}
