package com.elvevo.app.fragments.benefits.benefit_user_details;

import android.os.Bundle;

import com.elvevo.app.fragments.benefits.benefit_user_details_unregister.BenefitUserDetailsUnregisterFragment;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * User-details step of a benefit order for a registered user (ScreenType.BENEFIT_USER_DETAILS_REGISTER):
 * the same form and order request as the guest step, under its own screen and presenter.
 */
public class BenefitUserDetailsRegisterFragment extends BenefitUserDetailsUnregisterFragment {

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.BENEFIT_USER_DETAILS;
    }

    public static BenefitUserDetailsRegisterFragment newInstance(Bundle params) {
        BenefitUserDetailsRegisterFragment fragment = new BenefitUserDetailsRegisterFragment();
        fragment.setArguments(params != null ? params : new Bundle());
        return fragment;
    }
}
