package com.raltevo.android.vhbuildertools.callback;

/**
 * Click on a link that AppUtils.linkifyText draws inside a text.
 */
public interface ClickCallback {
    void onClick();
}
