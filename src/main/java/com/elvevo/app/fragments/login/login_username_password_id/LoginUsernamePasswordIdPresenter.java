/*
 * Sends the login request (interface 305) and the secondary password-change request (interface
 * 335) through a LoginInterfacePresenter request module, and routes the server responses to the
 * attached LoginView. Each handler first checks l(). If it passes, a system error goes to
 * ErrorDialogHandler, a redirect goes to onCardResponse, and otherwise the data goes to the
 * matching view callback. If it fails, the response is kept in a field until
 * replayPendingResponses(false) dispatches it. A pending 305 response is replayed before a pending
 * 335 one, and the two are never replayed in the same pass, while a pending 338 response is
 * replayed independently.
 */
package com.elvevo.app.fragments.login.login_username_password_id;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.ma.LoginInterfacePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;

/**
 * Presenter layer for the UsernamePasswordId
 */
public class LoginUsernamePasswordIdPresenter  extends com.raltevo.android.vhbuildertools.Sf.b {
    /**
     * Hold at most one pending response per type; a newer response of the same type overwrites the
     * older one.
     */
    private Interface305Response interface305Response;
    private Interface338Response interface338Response;
    private Interface335Response interface335Response;

    public LoginUsernamePasswordIdPresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.LOGIN_USERNAME_PASSWORD_ID;
    }

    @Override
    protected LoginInterfacePresenter createRequestModule() {
        return new LoginInterfacePresenter(this);
    }

    protected LoginInterfacePresenter getLoginInterfacePresenter() {
        return (LoginInterfacePresenter) getRequestModule();
    }

    @Override
    protected void replayPendingResponses(boolean flag) {
        // A true flag replays nothing and keeps the fields. Because of the else-if, a stored 335
        // response waits for a later call whenever a 305 response was also stored.
        if (!flag) {
            if(interface305Response != null) {
                handleInterface305Response(interface305Response);
                interface305Response = null;
            } else if(interface335Response != null) {
                handleInterface335Response(interface335Response);
                interface335Response = null;
            }

            if(interface338Response != null) {
                handleInterface338Response(interface338Response);
                interface338Response = null;
            }
        }
    }

    protected LoginView getView() {
        return (LoginView) getAttachedView();
    }

    /**
     * Handles responses of type interface 335.
     */
    public void handleInterface335Response(Interface335Response response) {
        if(l()) {
            interface335Response = null;
            // When a response is both a system error and a redirect, the error dialog wins and the
            // view is not called.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onCardResponse(response.getResult());
                }
            } else {
                getView().onDOResponse(response.getData());
            }
        } else {
            interface335Response = response;
        }
    }

    /**
     * Handles responses of type interface 305.
     */
    public void handleInterface305Response(Interface305Response response) {
        if (l()) {
            interface305Response = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onCardResponse(response.getResult());
                }
            } else {
                getView().onDO305Response(response.getData());
            }

        } else {
            interface305Response = response;
        }
    }

    /**
     * Handles responses of type interface 338.
     */
    public void handleInterface338Response(Interface338Response response) {
        // Unlike the other two handlers, this one does not clear its field on dispatch;
        // replayPendingResponses clears it after replaying.
        if(l()) {
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onCardResponse(response.getResult());
                }
            } else {
                getView().onGenResponse(response.getData().getGen());
            }
        } else {
            interface338Response = response;
        }
    }

    /**
     * Sends request of type interface 305. The request does not take isAppLockedFromUi.
     */
    public void sendLoginRequest(String userName, String personalId, int loginCheck, boolean doNotShowDemographicSurvey, boolean isAppLockedFromUi, boolean isClientSupplier, boolean fromNotifications) {
        // The view is told to show loading only when l() passes, but the request is sent either
        // way.
        if (l()) {
            getView().showLoading();
        }
        final Interface305Request request = new Interface305Request(userName, personalId, loginCheck, doNotShowDemographicSurvey, isClientSupplier, fromNotifications);
        getLoginInterfacePresenter().sendInterface305Request(request);
    }

    /**
     * Sends request of type interface 335.
     */
    public void sendSecondaryLoginRequest(String personalId,  String password) {
        if (l()) {
            getView().showLoading();
        }
        getLoginInterfacePresenter().sendInterface335Request(new Interface335Request(personalId, password));
    }

    /**
     * Callbacks the login fragment implements; the handlers above pick one per response type, plus
     * onCardResponse for redirects.
     */
    public interface LoginView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onDO305Response(DO305 response);
        void onDOResponse(Interface335Response.DO response);
        void onCardResponse(BaseResponse.CR response);
        void onGenResponse(Interface338Response.Gen response);
    }
}
