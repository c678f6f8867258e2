package com.raltevo.android.vhbuildertools.Oe;

/**
 * Types of the buttons the payment screens put in the one-button popups they build
 * (GenericPopupPresenter.createPopup): the name, through toString(), becomes the button's Type.
 */
public enum PopupButtonType {
    FAIL
}
