package com.raltevo.android.vhbuildertools.login;

/**
 * Handed to the home page's requestLogin by a section that needs a logged-in user: told when the
 * login that was asked for ends, with success or by the user cancelling it.
 */
public interface LoginListener {
    void onLoginSuccess();

    void onLoginCancelled();
}
