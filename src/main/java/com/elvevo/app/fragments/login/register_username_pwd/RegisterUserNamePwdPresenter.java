/*
 * Sends the register and agreement requests for the username and password screen and routes each
 * reply to the attached view. Both send methods call showLoading only when l() returns true, but
 * they always send the request. When l() returns false as a reply arrives, the reply is kept in a
 * pending field, and replayPendingResponses delivers it later. Each reply is sent down one of
 * three paths: the success callback, the shared system error dialog, or the view's redirect
 * callback.
 */
package com.elvevo.app.fragments.login.register_username_pwd;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.network.RegisterUserNamePwdRequester;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.models.app.requests.RegisterUserNamePwdAM;
import com.elvevo.app.models.requests.Interface329Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface329Response;
import com.elvevo.app.models.response.Interface372Response;

public class RegisterUserNamePwdPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * Each field holds at most one reply; a newer reply of the same kind overwrites an older one
     * that was never delivered.
     */
    private Interface329Response pendingLoginResponse;
    private Interface372Response pendingProfileResponse;
    /**
     * Created once in the constructor and kept for the presenter's lifetime; the fragment writes
     * it in fillRequestModel and reads it in onActiveChanged.
     */
    RegisterUserNamePwdAM requestModel;

    /**
     * Constructor.
     *
     * @param tag - the tag for the screen
     */
    public RegisterUserNamePwdPresenter(final String tag) {
        super(tag);
        this.requestModel = new RegisterUserNamePwdAM();
    }


    /**
     * Callback interface implemented by the fragment class.
     */
    public interface RegisterUserNamePwdView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

        void onRegisterResponse(Interface329Response result);

        void showError(BaseResponse.CR resultCode);

        void onProfileTakanonResponse(Interface372Response resultCode1);

        /**
         * Called for a redirect reply to register; a redirect reply to the agreement request uses
         * showError instead.
         */
        void showSessionError(BaseResponse.CR resultCode);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.REGISTER_USERNAME_PWD;
    }

    /*
     * Delivers the responses that arrived while the view was not attached.
     */
    @Override
    protected void replayPendingResponses(final boolean isResumed) {
        // Replays only when isResumed is false; each pending reply is passed to its handler and
        // the field is then cleared.
        if (!isResumed && pendingLoginResponse != null) {
            onLoginResponse(pendingLoginResponse);
            pendingLoginResponse = null;
        }
        if (!isResumed && pendingProfileResponse != null) {
            onProfileResponse(pendingProfileResponse);
            pendingProfileResponse = null;
        }
    }

    /**
     * The cast assumes the module is the one built in createRequestModule.
     */
    protected RegisterUserNamePwdRequester requests() {
        return (RegisterUserNamePwdRequester) getRequestModule();
    }

    /**
     * Model getter.
     *
     * @return the custom request that holds all the register form fields.
     */
    public RegisterUserNamePwdAM getRequestModel() {
        return requestModel;
    }

    protected RegisterUserNamePwdView view() {
        return (RegisterUserNamePwdView) getAttachedView();
    }

    @Override
    protected RegisterUserNamePwdRequester createRequestModule() {
        return new RegisterUserNamePwdRequester(this);
    }

    /**
     * Handles the registration response, or keeps it until the view is attached.
     */
    public void onLoginResponse(final Interface329Response result) {
        // When l() returns false, the reply is stored for replayPendingResponses instead of being
        // handled.
        if (l()) {
            pendingLoginResponse = null; // clear the pending registration result
            // On success, the questions from the reply are stored in AppSession before the view is
            // told. A system error shows the shared error dialog, and any other redirect goes to
            // showSessionError.
            if (!result.isSystemError() && !result.isRedirect()) {
                AppSession.getInstance().setQuestions(result.getDO().getQuestions());
                view().onRegisterResponse(result);
            } else {
                if (result.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(result.getResult(), false);
                } else
                    view().showSessionError(result.getResult());
            }
        } else {
            pendingLoginResponse = result;
        }
    }


    /**
     * Follows the same store-or-route pattern as onLoginResponse but stores nothing in AppSession,
     * and it reports a redirect through showError.
     */
    public void onProfileResponse(final Interface372Response resultCode1) {
        if (l()) {
            pendingProfileResponse = null;
            if (!resultCode1.isSystemError() && !resultCode1.isRedirect()) {
                view().onProfileTakanonResponse(resultCode1);
            } else if (resultCode1.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(resultCode1.getResult(), false);
            } else {
                view().showError(resultCode1.getResult());
            }
        } else
            pendingProfileResponse = resultCode1;
    }


    public void register(final String username, final String password, boolean biometric) {
        if (l()) {
            view().showLoading();
        }
        requests().sendRegisterRequest(new Interface329Request(username, password, biometric));
    }

    /**
     * The argument is passed straight into the request; the fragment's link sends 2.
     */
    public void requestProfile(final int i) {
        if (l()) {
            view().showLoading();
        }
        requests().sendProfileTakanonRequest(new Interface372Request(i));
    }

}
