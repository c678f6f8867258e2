package com.raltevo.android.vhbuildertools.debit;

/**
 * The product a credit-law request (453, its "prod" value) is made for: a loan (LoansWizard02), a
 * fixed debit (FixedChargeEdit) or a spread of a transaction into payments (split payment). Loan and
 * FixedDebit carry the numbers of Interface503Response.LoanType; SpreadTransaction the next one.
 */
public enum DebitType {
    Loan(1),
    FixedDebit(2),
    SpreadTransaction(3);

    private final int value;

    DebitType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
