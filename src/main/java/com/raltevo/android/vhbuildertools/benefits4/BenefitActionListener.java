/*
 * Callbacks the benefit cards raise: a favourite toggled to its new state, or a card opened.
 */
package com.raltevo.android.vhbuildertools.benefits4;

import com.elvevo.app.models.response.Interface111Response;

public interface BenefitActionListener {
    void onFavouriteChanged(boolean isFavourite, int benefitId, String benefitName);

    void onBenefitOpened(Interface111Response.DLBenefits benefit, int categoryIndex);
}
