package com.raltevo.android.vhbuildertools.login;

/**
 * Told by the password popups (LoginPasswordPopup, PasswordPopup) which option the user chose: id
 * is the option's code (122 password entered, 522 fast entry with the stored value, 222/322/422/622
 * the other entry options) and payload the typed password or stored value, empty when none.
 */
public interface LoginPasswordListener {
    void onPasswordResult(int id, String payload);
}
