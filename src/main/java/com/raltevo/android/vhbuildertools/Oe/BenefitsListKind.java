package com.raltevo.android.vhbuildertools.Oe;

/**
 * Kind of benefits list asked for (the sort argument of MainActivity.requestBenefits, sent on to
 * interface 114). Nothing in the tree gives the numbers the server expects: they are numbered in
 * declaration order.
 */
public enum BenefitsListKind {
    ALL_BENEFITS(0),
    BENEFIT_HISTORY(1),
    BY_URL(2),
    HOME_PAGE(3);

    private final int value;

    BenefitsListKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
