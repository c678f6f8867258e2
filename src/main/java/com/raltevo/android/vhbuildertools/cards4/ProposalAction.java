/*
 * Links each proposal action to its integer code; the codes are all distinct.
 */
package com.raltevo.android.vhbuildertools.cards4;

import androidx.annotation.NonNull;

public enum ProposalAction {
    NoAction(-1),
    ActivateCard(11),
    OpenUrl(16),
    PaymentSplit(18),
    ReplaceToContactLess(21),
    RecoverPinCode(124),
    TransactionList(382),
    UnlockCard(428),
    GetSSOLink(434),
    LimitIncrease(440),
    ClearFrame(442),
    DigitalCard(652);

    private int value;

    ProposalAction(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    @NonNull
    public static ProposalAction fromInt(int i) {
        // Linear search over values(): fromInt(440) gives LimitIncrease, and any unlisted code,
        // say 999, gives NoAction rather than null.
        for (ProposalAction proposalAction : values()) {
            if (proposalAction.getValue() == i) {
                return proposalAction;
            }
        }
        return NoAction;
    }
}
