/*
 * Loads benefit data for the category list screen and delivers it once the screen can take it.
 * loadBenefits stores the callback, shows loading on the attached view when l() holds, and sends
 * an Interface111Request through the request module from createRequestModule. A response that
 * arrives while l() is false is held, and replayPendingResponses delivers it once the presenter is
 * not paused.
 */
package com.elvevo.app.fragments.benefits.benefits_category_list;

import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.raltevo.android.vhbuildertools.benefits.BenefitsCategoryPresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.App;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.response.Interface111Response;

public class BenefitsCategoryListPresenter extends com.raltevo.android.vhbuildertools.Sf.b {
    /**
     * Holds at most one response; a newer one replaces an older one that was never replayed.
     */
    private Interface111Response pendingResponse;
    BenefitsCallback listener;

    public BenefitsCategoryListPresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.BENEFITS_CATEGORY_LIST;
    }

    @Override
    protected void replayPendingResponses(boolean paused) {
        if (!paused && pendingResponse != null) {
            onInterfaceDataLoaded(pendingResponse);
            pendingResponse = null;
        }
    }

    protected BenefitsCategoryPresenter getPresenter() {
        return (BenefitsCategoryPresenter) getRequestModule();
    }

    protected BenefitsCategoryListView getView() {
        return (BenefitsCategoryListView) getAttachedView();
    }

    @Override
    protected BenefitsCategoryPresenter createRequestModule() {
        return new BenefitsCategoryPresenter(this);
    }

    public void onInterfaceDataLoaded(Interface111Response response) {
        App.logDebug("onInterface111Success interfaceData module");
        if (l()) {
            pendingResponse = null;
            // Responses flagged as a system error or a redirect, or lacking a DO part, are dropped
            // and never reach the listener.
            if (!response.isSystemError() && !response.isRedirect()) {
                if (response.getDO() != null) {
                    com.raltevo.android.vhbuildertools.re.b.f().i(response, listener);
                }
            }
        } else {
            pendingResponse = response;
        }
    }

    public void loadBenefits(BenefitsCallback listener) {
        this.listener = listener;
        if (this.l()) {
            this.getView().showLoading();
        }

        // availability holds the session total amount and totalAmount holds the total limit; the
        // request gets 0 and then these two, in that order.
        double availability = AppSession.getInstance().getTotalAmount();
        double totalAmount = AppSession.getInstance().getTotalLimit();
        getPresenter().requestBenefits(new Interface111Request(0, availability, totalAmount));
    }

    public interface BenefitsCategoryListView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
    }
}
