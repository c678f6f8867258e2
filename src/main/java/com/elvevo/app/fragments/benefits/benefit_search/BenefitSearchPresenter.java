/*
 * Presenter for the benefit search screen that has no request or response handling of its own
 * beyond the screen id and request module below.
 */
package com.elvevo.app.fragments.benefits.benefit_search;

public class BenefitSearchPresenter extends com.raltevo.android.vhbuildertools.Sf.b {


    public BenefitSearchPresenter(String tag) {
        super(tag);
    }

    /**
     * Returns BENEFIT_SEARCH. createRequestModule builds a new EmptyActionHandler over this presenter.
     */
    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_SEARCH;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.loanpayments.EmptyActionHandler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.loanpayments.EmptyActionHandler(this);
    }

    /**
     * Declares no methods, so a view for this screen needs only what b.b_2 requires.
     */
    public interface BenefitSearchView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
    }
}
