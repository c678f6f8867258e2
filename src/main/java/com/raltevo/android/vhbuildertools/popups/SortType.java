package com.raltevo.android.vhbuildertools.popups;

import com.renletix.leumicard.R;

/**
 * The orders the transactions list can be sorted by, each with its label (the same label the
 * sort sheet reports to analytics; also read out as its content description).
 */
public enum SortType {
    DATE(R.string.analytics_label_perut_date),
    SUM(R.string.analytics_label_perut_sum),
    CATEGORY(R.string.analytics_label_perut_category),
    MERCHANT(R.string.analytics_label_perut_biz),
    PLAN_TYPE(R.string.analytics_label_perut_deal_type),
    CURRENCY(R.string.analytics_label_perut_currency),
    TAGS(R.string.analytics_label_perut_tags),
    ACCOUNT(R.string.analytics_label_perut_account_number);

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

    /**
     * The sort code sent with the transactions request (382): the order's position in this list,
     * DATE being 0.
     */
    public int getValue() {
        return ordinal();
    }
}
