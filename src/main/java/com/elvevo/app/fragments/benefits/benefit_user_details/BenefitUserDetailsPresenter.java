package com.elvevo.app.fragments.benefits.benefit_user_details;

import com.elvevo.app.fragments.benefits.benefit_user_details_unregister.BenefitUserDetailsUnregisterPresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Presenter of the user-details step of a benefit order for a registered user
 * (Screen.BENEFIT_USER_DETAILS). It sends the same order request (120) as the guest step and reports
 * its own screen with it.
 */
public class BenefitUserDetailsPresenter extends BenefitUserDetailsUnregisterPresenter {

    public BenefitUserDetailsPresenter(String flowId) {
        super(flowId);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.BENEFIT_USER_DETAILS;
    }
}
