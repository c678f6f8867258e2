package com.raltevo.android.vhbuildertools.listeners;

/**
 * Told when a popup it was handed to has been closed. It is a DismissListener, so popups that take
 * one (GenericSuccessPopup) report the close through onDismissed.
 */
public interface PopupCloseListener extends DismissListener {
    void onPopupClosed();

    @Override
    default void onDismissed() {
        onPopupClosed();
    }
}
