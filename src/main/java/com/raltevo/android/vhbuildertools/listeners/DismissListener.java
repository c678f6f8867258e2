package com.raltevo.android.vhbuildertools.listeners;

/**
 * Told when a popup it was handed to has been dismissed.
 */
public interface DismissListener {
    void onDismissed();
}
