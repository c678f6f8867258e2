/*
 * Callback a popup uses to report that its action button was tapped.
 */
package com.raltevo.android.vhbuildertools.giftcard4;

public interface PopupActionListener {
    public void onActionClick();
}
