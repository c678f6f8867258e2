package com.raltevo.android.vhbuildertools.listeners;

/**
 * Callbacks of a success popup with an action button: the button's action code, and the dismissal.
 */
public interface SuccessActionListener {
    void onButtonAction(int buttonAction);

    void onDismissed();
}
