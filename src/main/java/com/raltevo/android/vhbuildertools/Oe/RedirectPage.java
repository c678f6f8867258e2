package com.raltevo.android.vhbuildertools.Oe;

/**
 * Page a redirect (interface 577 Data.PageType) leads to; MainActivity.handleRedirectResponse
 * switches on it. Nothing in the tree gives the server's numbers: they are numbered in declaration
 * order. fromInt gives null for a code not listed.
 */
public enum RedirectPage {
    MyPoints(0),
    HomePage(1),
    TransactionDetails(2),
    TransactionDetailsByCardNumber(3),
    ChangeBillingCycle(4),
    RecoverPassword(5),
    ReplaceCard(6);

    private final int value;

    RedirectPage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RedirectPage fromInt(int i) {
        for (RedirectPage page : RedirectPage.values()) {
            if (page.getValue() == i) {
                return page;
            }
        }
        return null;
    }
}
