package com.raltevo.android.vhbuildertools.popups;

import com.renletix.leumicard.R;

/**
 * The orders the transactions list can be sorted by, each with the text of its row in the sort
 * sheet (also read out as its content description).
 */
public enum SortType {
    DATE(R.string.filter_category_date),
    SUM(R.string.filter_category_sum),
    CATEGORY(R.string.filter_category_category),
    MERCHANT(R.string.filter_category_business),
    PLAN_TYPE(R.string.filter_category_type),
    CURRENCY(R.string.filter_category_currency),
    TAGS(R.string.filter_category_tags),
    ACCOUNT(R.string.filter_category_account);

    private final int stringId;

    SortType(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }

    public int getContentDescription() {
        return stringId;
    }
}
