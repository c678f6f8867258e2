package com.raltevo.android.vhbuildertools.loans;

/**
 * The rows of the loans panels (loans, fixed charges and loan offers): each row's binding hands
 * its taps, with the row's {@link LoanPanel}, to the {@link PanelActionListener} set on it.
 */
public final class LoanPanelAdapter {

    private LoanPanelAdapter() {
    }

    public interface PanelActionListener {
        /** A tap on the whole row. */
        void onPrimaryClick(LoanPanel panel);

        /** A tap on the row's value text. */
        void onSecondaryClick(LoanPanel panel);

        /** A tap on a summary card's action. */
        void onActionClick(LoanPanel panel);

        /** A tap on a loan offer row. */
        void onPanelClick(LoanPanel panel);
    }
}
