package com.elvevo.app.fragments.benefits.benefit_pinukim_calculation;

import com.raltevo.android.vhbuildertools.Sf.b;

/**
 * Adds only the screen identifier and the object built in createRequestModule(). Its view interface declares nothing
 * beyond the base view.
 */
public class BenefitPinukimCalculationPresenter extends b {

    public BenefitPinukimCalculationPresenter(String logTag) {
        super(logTag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_PINUKIM_CALCULATION;
    }

    public interface BenefitPinukimCalculationView extends b.b_2 {}

    @Override
    protected com.raltevo.android.vhbuildertools.loanpayments.EmptyActionHandler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.loanpayments.EmptyActionHandler(this);
    }

}
