package com.elvevo.app.fragments.loans.loan_main;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Presenter that ScreenFactory builds for Screen.LOANS_MAIN. The loans main screen opens with the
 * loan data MainActivity already fetched and passes in its arguments, so it sends no requests of
 * its own and, like DemoDetailPresenter, uses the no-op handler.
 */
public class LoanMainPresenter extends b {

    public LoanMainPresenter(String flowId) {
        super(flowId);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.LOANS_MAIN;
    }

    @Override
    protected NoOpInterface360Handler createRequestModule() {
        return new NoOpInterface360Handler(this);
    }
}
