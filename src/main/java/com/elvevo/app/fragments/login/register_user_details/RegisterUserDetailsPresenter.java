/*
 * Holds the registration form's userDetails object for the fragment, sends the registration
 * request through an Interface327Presenter request module and routes each response to the attached
 * view. handleResponse delivers a response right away only when l() is true. Otherwise it keeps
 * the response in pendingResponse, and replayPendingResponses passes it through handleResponse
 * again.
 */
package com.elvevo.app.fragments.login.register_user_details;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface327Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface327Response;

public class RegisterUserDetailsPresenter extends b {

    /**
     * Created once with the presenter; the fragment reads and writes it through getUserDetails.
     */
    private com.raltevo.android.vhbuildertools.Ca.a userDetails = new com.raltevo.android.vhbuildertools.Ca.a();
    /**
     * Holds at most one response that arrived while l() was false; a newer one replaces it.
     */
    private Interface327Response pendingResponse;

    public RegisterUserDetailsPresenter(String name) {
        super(name);
    }

    public com.raltevo.android.vhbuildertools.Ca.a getUserDetails() {
        return userDetails;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_USER_DETAILS;
    }

    protected RegisterUserDetailsView getView() {
        return (RegisterUserDetailsView) getAttachedView();
    }

    @Override
    protected void replayPendingResponses(boolean active) {
        // Replays only when called with active false and a response is waiting, then clears the
        // slot.
        if (!active) {
            if (null != pendingResponse) {
                handleResponse(pendingResponse);
                pendingResponse = null;
            }
        }
    }

    protected com.raltevo.android.vhbuildertools.registration.Interface327Presenter getInteractor() {
        // Casts the module built by createRequestModule, so both must keep returning an
        // Interface327Presenter.
        return (com.raltevo.android.vhbuildertools.registration.Interface327Presenter) super.getRequestModule();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.registration.Interface327Presenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.registration.Interface327Presenter(this);
    }

    public void submitRegistration(DocumentType type, int idNumber, String email, String cardNumber,
                                            String cardExpiration, String cvv) {
        // showLoading is called only when l() is true. The request is sent in either case.
        if (l()) {
            getView().showLoading();
        }
        getInteractor().sendRequest(new Interface327Request(type, idNumber, email, cardNumber,
                cardExpiration, cvv));
    }

    public  void handleResponse(Interface327Response response) {
        if (l()) {
            pendingResponse = null;
            // A system error wins over a redirect: it goes to the shared error dialog, a redirect
            // goes to the view's onResponseError, and anything else goes to onRegistrationResponse
            // with the response's Gen data.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onResponseError(response.getResult());
                }
            } else {
                getView().onRegistrationResponse(response.getData().getGen());
            }
        } else {
            pendingResponse = response;
        }
    }


    public interface RegisterUserDetailsView extends b.b_2 {
        void onResponseError(BaseResponse.CR error);

        void onRegistrationResponse(Interface327Response.Gen response);
    }

}
