package com.elvevo.app.fragments.loans.loan_contact_me;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.loancontact.LoanContactPresenter;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface354Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface354Response;

/**
 * Presenter of the loan contact-me screen: sends the request to be called back about a loan (354)
 * and shows its answer. An answer that arrives while the screen is away is kept and shown when it
 * comes back; a newer one replaces it.
 */
public class LoanContactMePresenter extends b implements LoanContactMeView {

    /** The request type of a call-back request, the same one the fixed-charge screen sends. */
    private static final int REQUEST_TYPE_CONTACT = 1;

    private Interface354Response pendingResponse;

    public LoanContactMePresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.LOANS_CONTACT_ME;
    }

    @Override
    protected LoanContactPresenter createRequestModule() {
        return new LoanContactPresenter(this);
    }

    @Override
    protected void replayPendingResponses(boolean inBackground) {
        if (!inBackground && pendingResponse != null) {
            onInterface354Response(pendingResponse);
            pendingResponse = null;
        }
    }

    protected LoanContactPresenter getRequester() {
        return (LoanContactPresenter) getRequestModule();
    }

    protected ContactMeScreen getScreenView() {
        return (ContactMeScreen) getAttachedView();
    }

    @Override
    public void onInterface354Response(Interface354Response response) {
        if (l()) {
            pendingResponse = null;
            if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            } else if (response.isRedirect()) {
                getScreenView().showError(response.getResult());
            } else {
                getScreenView().showContactResult(response.getData());
            }
        } else {
            pendingResponse = response;
        }
    }

    /**
     * Asks to be called back at the given phone.
     */
    public void requestContact(String phone) {
        if (l()) {
            getScreenView().showLoading();
        }
        getRequester().requestContact(new Interface354Request(phone, REQUEST_TYPE_CONTACT));
    }

    /**
     * View callbacks of the contact-me screen.
     */
    public interface ContactMeScreen extends b.b_2 {

        void showContactResult(Interface354Response.DO data);

        void showError(BaseResponse.CR cr);
    }
}
