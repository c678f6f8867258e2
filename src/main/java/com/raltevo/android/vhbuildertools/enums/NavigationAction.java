package com.raltevo.android.vhbuildertools.enums;

/**
 * Navigation the server asks for in a response's CR.Flag (ErrorDialogHandler, GenericResponseCache)
 * or a web view's end-URL action. The stand-in backend sends Flag 0 on a normal answer, so 0 is no
 * action and the codes start at 1; nothing else in the tree gives them, so they are numbered in
 * declaration order. fromInt gives null for a code not listed.
 * Callers that named it navigation.NavigationAction use this one.
 */
public enum NavigationAction {
    NavigateToLogin(1),
    NavigateToLoginWithoutOTP(2),
    NavigateToSiteRegister(3),
    NavigateToSiteRecover(4),
    CallOpenSession(5),
    NavigateToBenefitsCategory(6),
    Back(7),
    HomePage(8);

    private final int value;

    NavigationAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NavigationAction fromInt(int i) {
        for (NavigationAction action : NavigationAction.values()) {
            if (action.getValue() == i) {
                return action;
            }
        }
        return null;
    }
}
