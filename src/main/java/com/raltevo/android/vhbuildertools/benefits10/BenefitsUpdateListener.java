/*
 * Declares callbacks for a benefit updated with a visibility flag or removed, a request result
 * with its codes, a dismissal and an applied filter; the nested interface adds a confirm callback.
 */
package com.raltevo.android.vhbuildertools.benefits10;

import com.elvevo.app.models.response.Interface111Response;

public interface BenefitsUpdateListener {
    void onBenefitUpdated(Interface111Response.DLBenefits dlBenefit, boolean visible);
    void onBenefitRemoved(Interface111Response.DLBenefits dlBenefit);
    void onResultReceived(boolean success, int requestCode, String responseCode);
    void onDismiss();

    interface ActionBenefitsListener extends BenefitsUpdateListener {
        void onConfirm();
    }
    void onFilterApplied(int[] filter, String startDate, boolean searchByDate, boolean searchByName);
}
