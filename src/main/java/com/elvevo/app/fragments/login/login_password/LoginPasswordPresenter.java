package com.elvevo.app.fragments.login.login_password;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;

/**
 * New Login Presenter Entrance Password Screen
 *
 * @see b
 */
public class LoginPasswordPresenter extends b {
    /**
     * These hold at most one response of each kind that arrived while l() was false; a newer one
     * replaces the older.
     */
    private Interface305Response pendingLoginResponse;
    private Interface335Response pendingDetailsResponse;

    /**
     * Pending responses are replayed when n is called with false. If both are pending, only the
     * login response is handled on that call, and the details response waits for a later call.
     */
    @Override
    protected void replayPendingResponses(boolean isActive) {
        // Check if we have a pending result
        if (!isActive) {
            // Check for pending Login Response
            if (pendingLoginResponse != null) {
                handleLoginResponse(pendingLoginResponse);
                pendingLoginResponse = null;
            } else if (pendingDetailsResponse != null) {
                handleDetailsResponse(pendingDetailsResponse);
                pendingDetailsResponse = null;
            }
        }
    }

    /**
     * Creates a new instance of {@link LoginPasswordPresenter}.
     *
     * @param namespace The name space
     */
    public LoginPasswordPresenter(String namespace) {
        super(namespace);

    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOGIN_PASSWORD;
    }

    protected com.raltevo.android.vhbuildertools.loginpassword.LoginPasswordPresenter getApi() {
        return (com.raltevo.android.vhbuildertools.loginpassword.LoginPasswordPresenter) getRequestModule();
    }

    protected LoginPasswordView getView() {
        return (LoginPasswordView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.loginpassword.LoginPasswordPresenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.loginpassword.LoginPasswordPresenter(this);
    }


    /**
     * Handles Interface305Response
     */
    public void handleLoginResponse(Interface305Response response) {
        // While l() is false the response is kept here and replayed from n.
        if (l()) {
            // Cleared before dispatch so that a replayed response is not handled again from n.
            pendingLoginResponse = null;

            // isSystemError is tested first, so a response flagged as both goes to the Ce.d
            // handler with false, not to the view.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onLoginResult(response.getData());
            }
        } else {
            // Keep result as pending
            pendingLoginResponse = response;
        }
    }

    /**
     * Handles Interface335Response
     */
    public void handleDetailsResponse(Interface335Response response) {
        // Same rule as handleLoginResponse: the response is kept while l() is false and cleared
        // before dispatch.
        if (l()) {
            pendingDetailsResponse = null;

            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onUserDetailsResult(response.getData());
            }
        } else {
            // Keep result as pending
            pendingDetailsResponse = response;
        }
    }

    /**
     * Sends a Interface305Request to {@link com.raltevo.android.vhbuildertools.loginpassword.LoginPasswordPresenter}
     *
     * @param userName - the username
     * @param password - the password
     */
    public void login(final String userName, final String password, final int loginType, final boolean fingerprint,
                      final boolean verifyOTP, final boolean contUpdPass, final boolean contactDetails) {
        // showLoading is called only when l() holds, but the request is sent either way.
        if (l()) {
            getView().showLoading();
        }

        com.raltevo.android.vhbuildertools.loginpassword.LoginPasswordPresenter api = getApi();
        api.requestInterface305(new Interface305Request(userName, password, loginType, fingerprint, contUpdPass, contactDetails));
    }

    /**
     * Send a Interface335Request to return Set Password details
     */
    public void requestUserDetails(String password, String oldPassword) {
        if (l()) {
            getView().showLoading();
        }

        // Sent through k, whereas login sends through j.
        getApi().requestInterface335(new Interface335Request(password, oldPassword));
    }

    /**
     * View for the Login Password Screen
     *
     * @see b.b_2
     */
    public interface LoginPasswordView extends b.b_2 {
        /**
         * @param result the response object of the fail
         */
        void showError(BaseResponse.CR result);

        void onLoginResult(DO305 data);

        void onUserDetailsResult(Interface335Response.DO data);
    }

}
