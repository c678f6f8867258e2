package com.raltevo.android.vhbuildertools.Oe;

/**
 * What a popup's action does (Data.ActionType in MainActivity): open an SSO link or a plain URL.
 * -1 is "no action" there, so the codes start at 0; nothing in the tree gives them, so they are
 * numbered in declaration order.
 */
public enum PopupActionType {
    SSO(0),
    URL(1);

    private final int value;

    PopupActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
