package com.raltevo.android.vhbuildertools.benefits8;

import com.elvevo.app.models.response.DO115;

/**
 * A row of a benefit history list was clicked; actionCode tells which list it came from.
 */
public interface BenefitHistoryItemListener {
    void onItemClick(DO115.BenefitHistory item, int actionCode);
}
