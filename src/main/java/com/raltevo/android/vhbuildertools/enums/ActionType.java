package com.raltevo.android.vhbuildertools.enums;

/**
 * An action type: what a server-driven row does when tapped (Url opens a link, Controller runs an
 * app event: CreditLawRowBuilder compares the row's actionType with get_value()), and the flow a
 * new verification code is asked for (Register, sent in interface 334). Nothing in the tree gives
 * the numbers the server uses, so they are numbered in declaration order from 1.
 */
public enum ActionType {
    Url(1),
    Controller(2),
    Register(3);

    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    public int get_value() {
        return value;
    }
}
