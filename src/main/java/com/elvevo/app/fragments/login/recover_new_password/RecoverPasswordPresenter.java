/*
 * Connects the recover password screen with its request module. submitRecover and
 * submitNewPassword build request objects and pass them to the interactor, and the four handle
 * methods receive the matching responses. Each handler passes a response on only when l() returns
 * true; otherwise it keeps it in a pending field, which replayPendingResponses later feeds back
 * through the same handler. System errors go to ErrorDialogHandler and redirects go to
 * onServerError, so the view's result callbacks only see responses with neither flag.
 */
package com.elvevo.app.fragments.login.recover_new_password;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.elvevo.app.models.requests.Interface333Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface333Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;

/**
 * Presenter of the recover new password screen,
 * communicates both with the view (fragment)
 * and with the interactor (for server communication)
 */

public class RecoverPasswordPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * One slot per response type; a newer response of the same type replaces one still waiting.
     */
    private Interface333Response pendingRecoverResponse;
    private Interface335Response pendingSetPasswordResponse;
    private Interface338Response pendingValidationResponse;
    private Interface345Response pendingTermsResponse;
    /**
     * Implemented by RecoverNewPasswordFragment, which returns itself from getPresenterView.
     */
    public interface RecoverPasswordView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

        void onRecoverResult(Interface333Response.DO data);

        void onSetPasswordResult(Interface335Response.DO data);

        void onServerError(BaseResponse.CR result);

        void onValidationCodeResult(Interface338Response.Gen a);

        void onTermsResponse(Interface345Response response);
    }

    public RecoverPasswordPresenter(String fragmentTag) {
        super(fragmentTag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_NEW_PASSWORD;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.va.RecoverPasswordRequests createRequestModule() {
        // The request module receives this presenter; getInteractor casts the stored module back
        // to RecoverPasswordRequests.
        return new com.raltevo.android.vhbuildertools.va.RecoverPasswordRequests(this);
    }

    protected RecoverPasswordView getView() {
        // The attached view must implement RecoverPasswordView, or this cast throws a
        // ClassCastException.
        return (RecoverPasswordView) getAttachedView();
    }

    protected com.raltevo.android.vhbuildertools.va.RecoverPasswordRequests getInteractor() {
        return (com.raltevo.android.vhbuildertools.va.RecoverPasswordRequests) getRequestModule();
    }

    @Override
    protected void replayPendingResponses(boolean isVisible) {
        // Replay runs only when isVisible is false, in the order recover, set password,
        // validation, terms, and each field is cleared after its handler returns.
        if (!isVisible) {
            // deliver the responses that arrived while results could not be passed on
            if (pendingRecoverResponse != null) {
                handleRecoverResponse(pendingRecoverResponse);
                pendingRecoverResponse = null;
            }
            if (pendingSetPasswordResponse != null) {
                handleSetPasswordResponse(pendingSetPasswordResponse);
                pendingSetPasswordResponse = null;
            }
            if (pendingValidationResponse != null) {
                handleValidationResponse(pendingValidationResponse);
                pendingValidationResponse = null;
            }

            if (pendingTermsResponse != null) {
                handleTermsResponse(pendingTermsResponse);
                pendingTermsResponse = null;
            }

        }
    }

    /**
     * The login result and user details are stored before the view callback, so onRecoverResult
     * already sees them. A system error goes to ErrorDialogHandler.getInstance(). A redirect without a system error goes to
     * onServerError.
     */
    public void handleRecoverResponse(Interface333Response response) {
        if (l()) {
            // Once a response is handled, any stored copy is dropped.
            pendingRecoverResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Each part of the data is null-checked separately, so a response may save login
                // data, account details, both or neither before onRecoverResult.
                if (response.getRecoverResponseData() != null && response.getRecoverResponseData().getUserProfile() != null) {
                    NavigationManager.getInstance().saveLoginData(response.getRecoverResponseData().getUserProfile(), null);

                }

                if (response.getRecoverResponseData() != null && response.getRecoverResponseData().getItemInfo() != null) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(response.getRecoverResponseData().getItemInfo());
                }
                getView().onRecoverResult(response.getRecoverResponseData());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onServerError(response.getResult());
                }
            }
        } else {
            pendingRecoverResponse = response;
        }
    }

    public void handleSetPasswordResponse(Interface335Response response) {
        if (l()) {
            pendingSetPasswordResponse = null;
            // The split between system error, redirect and plain response is the same in all four
            // handlers.
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onSetPasswordResult(response.getData());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onServerError(response.getResult());
                }
            }
        } else {
            pendingSetPasswordResponse = response;
        }
    }

    public void handleValidationResponse(Interface338Response response) {
        if (l()) {
            pendingValidationResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Only the Gen block of the data is passed on; the fragment reads status, message
                // and phone numbers from it.
                getView().onValidationCodeResult(response.getData().getGen());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onServerError(response.getResult());
                }
            }
        } else {
            pendingValidationResponse = response;
        }
    }

    public void handleTermsResponse(Interface345Response response) {
        if (l()) {
            pendingTermsResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // The whole response, not just its data, goes to onTermsResponse.
                getView().onTermsResponse(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onServerError(response.getResult());
                }
            }
        } else {
            pendingTermsResponse = response;
        }
    }

    /**
     * The request is sent even when l() is false. Only the showLoading call is skipped. The customer id
     * goes into the request only in multi-user mode.
     */
    public void submitRecover(String password, boolean touchId, String customerId, boolean multiUser) {
        boolean isForeground = l();
        if (isForeground) {
            getView().showLoading();
        }
        if (multiUser){
            getInteractor().j(new Interface333Request(password, touchId,customerId));
        }  else {
            getInteractor().j(new Interface333Request(password, touchId));
       }

    }

    public void submitNewPassword(String currentPassword, String newPassword) {
        // As in submitRecover, the request is sent whether or not showLoading is called.
        boolean isForeground = l();
        if (isForeground) {
            getView().showLoading();
        }

        getInteractor().k(new Interface335Request(currentPassword, newPassword));
    }

}
