package com.raltevo.android.vhbuildertools.listeners;

/**
 * Answer of the amount picker dialog (LoanSumDialog): the chosen amount, or a dismissal without a
 * choice, which a listener may ignore.
 */
public interface LoanSumListener {

    void onLoanSumSelected(int amount, boolean isPaymentMode);

    default void onLoanSumDismissed() {
    }
}
