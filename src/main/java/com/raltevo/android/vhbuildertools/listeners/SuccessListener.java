package com.raltevo.android.vhbuildertools.listeners;

/**
 * Callbacks of the success popup: its update-phone-number link, and its dismissal.
 */
public interface SuccessListener {
    void onUpdatePhoneNumber();

    void onDismiss();
}
