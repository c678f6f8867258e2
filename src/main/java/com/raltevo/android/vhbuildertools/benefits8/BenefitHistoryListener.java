package com.raltevo.android.vhbuildertools.benefits8;

import com.elvevo.app.models.response.DO115;

/**
 * The screen that hosts the benefit history tabs: it opens a clicked entry and reloads the
 * benefits when a tab asks for it.
 */
public interface BenefitHistoryListener {
    void onItemClick(DO115.BenefitHistory item, int actionCode);

    void onRefresh();
}
