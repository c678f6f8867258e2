package com.raltevo.android.vhbuildertools.listeners;

/**
 * Type of the listener handed to {@code EditOrRemovePopup.show}; that popup closes itself on both
 * of its buttons and calls nothing on it.
 */
public interface PopupListener {
}
