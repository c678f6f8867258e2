package com.raltevo.android.vhbuildertools.listeners;

/**
 * Callback of a popup's action button: the screen that opened the popup decides what the button
 * does (ContactServiceFormFragment goes back when its success popup is confirmed).
 */
public interface PopupActionListener {
    void onAction();
}
