package com.raltevo.android.vhbuildertools.Oe;

/**
 * Kind of credit limit a card has, by the code the server sends as a card's limit type
 * (DO305.DLCards.LimitType, which nothing else reads). ProfileCardsFragment groups the cards whose
 * limit is the joint frame of a bank account under one title showing that frame's balance. The
 * code is not documented in the app's sources: 1 is chosen here, so the JSON default 0 (key
 * absent) stays a card with a limit of its own.
 */
public enum CardLimitType {
    CREDIT_CARD_WITH_JOINT_BANK_ACCOUNT(1);

    private final int value;

    CardLimitType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
