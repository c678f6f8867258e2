package com.raltevo.android.vhbuildertools.listeners;

/**
 * Told when the wallet's card list has been loaded and filtered, whether the load succeeded or
 * fell back to the session's cards.
 */
public interface ActionCallback {

    void onCardsReady();
}
