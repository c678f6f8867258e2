/*
 * Presenter for the loan payments board: it reports the LOANS_PAYMENTS_BOARD screen and builds an
 * EmptyActionHandler, given this presenter, as its request module.
 */
package com.elvevo.app.fragments.loans.loan_payments_board;

import com.raltevo.android.vhbuildertools.Sf.b;

public class LoansPaymentsBoardPresenter extends b {

    public LoansPaymentsBoardPresenter(String s) {
        super(s);
    }

    /**
     * Declares no methods of its own; the fragment implements it so getPresenterView can return
     * the fragment as this presenter's view.
     */
    public interface LoansPaymentsBoardContract extends b.b_2 {

    }

    /**
     * Kept equal to the fragment's getPresenterScreen() value.
     */
    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_PAYMENTS_BOARD;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.loanpayments.EmptyActionHandler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.loanpayments.EmptyActionHandler(this);
    }
}
