package com.raltevo.android.vhbuildertools.Oe;

/**
 * Button actions of the success-with-approval popup (SuccessWithApprovalDialog passes its
 * buttonAction back through SuccessActionListener.onButtonAction). The only action the callers
 * send is -1, no action; fromInt gives NoAction for any code not listed, so a caller can use the
 * result without a null check.
 */
public enum SuccessButtonAction {
    NoAction(-1);

    private final int value;

    SuccessButtonAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SuccessButtonAction fromInt(int i) {
        for (SuccessButtonAction action : SuccessButtonAction.values()) {
            if (action.getValue() == i) {
                return action;
            }
        }
        return NoAction;
    }
}
