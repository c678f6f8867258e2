/*
 * Connects the info-without-login screen to its request module. Each request method first shows
 * loading through the attached view, but only when l() returns true, and then passes a request
 * object to the ActivateCardRequests module built by createRequestModule. Each matching handle
 * method sorts the response into success, common error or screen error, and then calls the view or
 * ErrorDialogHandler. When l() returns false, the response is kept in one field per type, and a
 * newer response replaces an older one. replayPendingResponses later hands the stored responses to
 * their handle methods.
 */
package com.elvevo.app.fragments.login.info_without_login_register;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface372Response;

public class ActivateCardPresenter extends b {

    /**
     * Holds one pending slot per response type, and null means nothing is waiting. A handle call
     * made while l() returns true clears its own slot before it dispatches.
     */
    private Interface305Response profileResponse;
    private Interface335Response genResponse;
    private Interface372Response agreementsResponse;

    public ActivateCardPresenter(String tag) {
        super(tag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.INFO_WITHOUT_LOGIN_REGISTER;
    }

    @Override
    protected void replayPendingResponses(boolean wasPaused) {
        // Deliver responses that arrived while no view was attached
        if (!wasPaused) {
            // Profile is checked before gen, and the two checks are joined by else-if. So when
            // both are waiting, only the profile response is replayed in this call. Agreements is
            // checked on its own. When wasPaused is true, nothing is replayed and the slots keep
            // their values.
            if (profileResponse != null) {
                handleProfileResponse(profileResponse);
                profileResponse = null;
            } else if (genResponse != null) {
                handleGenResponse(genResponse);
                genResponse = null;
            }
            if (agreementsResponse != null) {
                handleAgreementsResponse(agreementsResponse);
                agreementsResponse = null;
            }
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.ia.ActivateCardRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.ia.ActivateCardRequests(this);
    }

    /**
     * Casts getRequestModule() to the type that createRequestModule builds, so the j, k and l
     * calls below reach ActivateCardRequests.
     */
    protected com.raltevo.android.vhbuildertools.ia.ActivateCardRequests getRequestManager() {
        return (com.raltevo.android.vhbuildertools.ia.ActivateCardRequests) getRequestModule();
    }

    /**
     * Casts the attached view to ActivateCardView. The fragment in this package implements that
     * interface and returns itself from getPresenterView.
     */
    protected ActivateCardView activeView() {
        return (ActivateCardView) getAttachedView();
    }

    public void handleProfileResponse(Interface305Response response) {
        if (l()) {
            profileResponse = null;
            // The checks run in a fixed order. A response that is neither a common error nor a
            // screen error goes to onLoginResponse with its data. A common error goes to the
            // app-wide ErrorDialogHandler, even when it is also a screen error. Only a pure screen
            // error reaches the view's onResponseError. Example: isCommonError true and
            // isScreenError true shows the dialog.
            if (!response.isCommonError() && !response.isScreenError()) {
                activeView().onLoginResponse(response.getData());
            } else if (response.isCommonError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getCr(), false);
            } else {
                activeView().onResponseError(response.getCr());
            }
        } else {
            profileResponse = response;
        }
    }

    public void handleGenResponse(Interface335Response response) {
        if (l()) {
            genResponse = null;
            if (!response.isCommonError() && !response.isScreenError()) {
                // Only the Gen part of the response data reaches the view.
                activeView().onGenResponse(response.getData().getGen());
            } else if (response.isCommonError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getCr(), false);
            } else {
                activeView().onResponseError(response.getCr());
            }
        } else {
            genResponse = response;
        }
    }
    /**
     * Agreements responses are delivered only with a view attached. Otherwise they are stored
     * and delivered when n runs.
     */
    public void handleAgreementsResponse(Interface372Response response) {
        if (l()) {
            agreementsResponse = null;
            if (!response.isCommonError() && !response.isScreenError()) {
                // Unlike the other two handlers, this one passes the whole response, because the
                // view reads both its Gen code and its terms.
                activeView().onAgreementsResponse(response);
            } else if (response.isCommonError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getCr(), false);
            } else {
                activeView().onResponseError(response.getCr());
            }
        } else {
            agreementsResponse = response;
        }
    }

    /**
     * showLoading is called only when a view is attached. The request is sent either way, so a response can
     * arrive before any view exists.
     */
    public void requestProfile(String mobile, String password, int action, boolean fastLogin,
                               boolean isSso,
                               boolean requestFlag, boolean anyVal) {
        if (l()) {
            activeView().showLoading();
        }
        getRequestManager().j(new Interface305Request(mobile, password, action, fastLogin, requestFlag, anyVal));
    }

    public void requestGenData(String userName, String password) {
        if (l()) {
            activeView().showLoading();
        }
        getRequestManager().k(new Interface335Request(userName, password));

    }

    public void requestAgreements(int type) {
        if (l()) {
            activeView().showLoading();
        }
        getRequestManager().l(new Interface372Request(type));

    }

    /**
     * Lists the callbacks that the handle methods invoke on the attached view: one success
     * callback per request type, plus one screen-error callback shared by all three.
     */
    public interface ActivateCardView extends b.b_2 {
        void onLoginResponse(DO305 response);

        void onResponseError(BaseResponse.CR cr);

        void onAgreementsResponse(Interface372Response response);

        void onGenResponse(Interface335Response.Gen genResponse);
    }
}
