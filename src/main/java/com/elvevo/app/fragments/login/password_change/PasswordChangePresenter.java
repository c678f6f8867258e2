package com.elvevo.app.fragments.login.password_change;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.na.PasswordChangeRequests;
import com.elvevo.app.models.requests.Interface701Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface701Response;

/**
 * Password change presenter to handle change password operation.
 */
public class PasswordChangePresenter extends b {

    /**
     * A response that arrived while no view was attached. It is kept until n replays it, and a
     * later response replaces an earlier one.
     */
    private Interface701Response pendingResponse;

    public PasswordChangePresenter(String tagName) {
        super(tagName);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PASSWORD_CHANGE;
    }

    @Override
    protected void replayPendingResponses(boolean isFirstTime) {
        // The first call has nothing to replay. Later calls hand a kept response to handleResponse
        // and then clear it.
        if (!isFirstTime && pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    /**
     * Handles the password change response, or keeps it until the view is available.
     * @param response the response to handle
     */
    public void handleResponse(Interface701Response response) {
        // A general error wins over a result error and goes to the shared handler. A result error
        // alone goes to the view. With no view, the response is kept.
        if (l()) {
            pendingResponse = null;
            if (!response.isSystemError() && !response.isRedirect())
                getView().onPasswordChanged(response.getDO());
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else
                getView().showError(response.getResult());
        }else
            pendingResponse = response;
    }

    /**
     * Making the initial call..
     * @param oldPassword the old user password.
     * @param newPassword the new password user entered.
     */
    public void changePassword(String oldPassword, String newPassword) {
        // The view is told only if it is attached, but the request is sent either way.
        if (l())
            getView().showLoading();
        getPresenter().j(new Interface701Request(oldPassword, newPassword));
    }

    //region|View regions
    protected PasswordChangeView getView() {
        return (PasswordChangeView) getAttachedView();
    }
    //endregion

    //region|View Interface
    public interface PasswordChangeView extends b.b_2 {
        void showError(BaseResponse.CR res);

        void onPasswordChanged(Interface701Response.DO payload);
    }
    //endregion

    //region|Presenter
    protected PasswordChangeRequests getPresenter() {
        return (PasswordChangeRequests) getRequestModule();
    }
    @Override
    protected PasswordChangeRequests createRequestModule() {
        return new PasswordChangeRequests(this);
    }
    //endregion
}
