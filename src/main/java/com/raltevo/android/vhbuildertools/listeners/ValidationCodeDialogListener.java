package com.raltevo.android.vhbuildertools.listeners;

/**
 * Callbacks of the validation-code popup.
 */
public interface ValidationCodeDialogListener {
    void onSendCodeAgain();

    void onSendCodeToAnotherPhone();

    void onDismissed();
}
