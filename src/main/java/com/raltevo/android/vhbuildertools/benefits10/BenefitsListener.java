/*
 * Declares callbacks for retry, cancel, page-position and progress changes, selecting or clicking
 * a benefit, and clicking a history entry with its position.
 */
package com.raltevo.android.vhbuildertools.benefits10;

import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface111Response;

public interface BenefitsListener {
    void onRetry();
    void onPageChanged(int position);
    void onCancel();
    void onBenefitSelected(Interface111Response.DLBenefits dlBenefit);
    void onProgressChanged(boolean active);
    void onBenefitClicked(Interface111Response.DLBenefits dlBenefit);
    void onHistoryItemClicked(DO115.BenefitHistory benefitHistory, int position);
}
