package com.raltevo.android.vhbuildertools.listeners;

/**
 * Told when the OK button of a popup is clicked.
 */
public interface OkClickListener {
    void onOkClicked();
}
