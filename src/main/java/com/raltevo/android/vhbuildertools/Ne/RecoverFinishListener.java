package com.raltevo.android.vhbuildertools.Ne;

/**
 * Listener of the recover-finish popup (RecoverFinishPopupFD): told when the user taps the button
 * of a success-with-button popup.
 */
public interface RecoverFinishListener {

    void onButtonTapped();
}
