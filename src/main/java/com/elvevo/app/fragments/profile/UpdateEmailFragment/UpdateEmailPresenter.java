/*
 * Connects UpdateEmailFragment to a request module. submitEmailUpdate wraps the flag and the
 * address in an Interface433Request for the interactor, and handleResponse routes each reply to
 * the attached view. When l() returns false, the reply is held in pendingResponse and replayed by
 * replayPendingResponses unless the presenter is closing.
 */
package com.elvevo.app.fragments.profile.UpdateEmailFragment;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface433Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface433Response;

/**
 * Presenter of the update e-mail screen.
 */

public class UpdateEmailPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * Holds at most one reply; a newer reply overwrites it, and it is cleared once delivered.
     */
    private Interface433Response pendingResponse;

    public UpdateEmailPresenter(String presenterTag) {
        super(presenterTag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.UPDATE_EMAIL;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.updateemail.UpdateEmailPresenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.updateemail.UpdateEmailPresenter(this);
    }

    protected com.raltevo.android.vhbuildertools.updateemail.UpdateEmailPresenter getInteractor() {
        return (com.raltevo.android.vhbuildertools.updateemail.UpdateEmailPresenter) getRequestModule();
    }

    protected UpdateEmailView getView() {
        return (UpdateEmailView) getAttachedView();
    }

    /**
     * Skips the replay when closing, so the held reply stays stored.
     */
    @Override
    protected void replayPendingResponses(boolean isClosing) {
        if(isClosing) return;
        if(pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    public interface UpdateEmailView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void showCrDialog(BaseResponse.CR result);

        void toggleCheckbox();

        void showUpdateResult(Interface433Response response);
    }

    public void revertCheckbox() {
        getView().toggleCheckbox();
    }


    /**
     * System errors and redirects first revert the checkbox, then show the error through
     * ErrorDialogHandler or the CR dialog through the view. All other replies go to
     * showUpdateResult.
     */
    public void handleResponse(Interface433Response response) {
        if(l()) {
            pendingResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                getView().toggleCheckbox();
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showCrDialog(response.getResult());
                }
                return;
            }

            getView().showUpdateResult(response);
        } else {
            pendingResponse = response;
        }
    }

    public void submitEmailUpdate(boolean markEmail, String newEmail) {
        // The view's showLoading is called only when l() is true, but the request is sent either
        // way.
        if(l())
            getView().showLoading();

        getInteractor().requestEmailUpdate(new Interface433Request(markEmail, newEmail));
    }
}
