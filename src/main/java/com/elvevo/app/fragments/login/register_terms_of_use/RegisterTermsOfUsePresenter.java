/*
 * Builds an Interface330Request from the terms screen's values, sends it through the request
 * module, and turns the Interface330Response into session updates and view calls. Only one parked
 * response is kept, and a newer arrival replaces an older one. A success clears the stored user
 * name, saves login and account data, copies optional splash fields and then calls
 * onRegistrationSucceeded. A system error re-enables the button and shows a response error dialog,
 * and any other failure goes to showError.
 */
package com.elvevo.app.fragments.login.register_terms_of_use;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface330Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface330Response;
import com.elvevo.app.utils.DataSecure;

/**
 * Sends the registration request and routes its response to the view. A response that arrives
 * while l() is false is kept and replayed from replayPendingResponses(false).
 */
public class RegisterTermsOfUsePresenter extends b {

    /**
     * Holds at most one response; it is cleared whenever a response is handled while l() holds.
     */
    private Interface330Response pendingResponse;

    public interface RegisterTermsOfUseView extends b.b_2 {

        void showError(BaseResponse.CR itemRes);

        void enableAgreeButton();

        void onRegistrationSucceeded(Interface330Response.DO value);

    }

    public RegisterTermsOfUsePresenter(String key) {
        super(key);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_TERMS_OF_USE;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.Ba.RegisterTermsOfUseRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.Ba.RegisterTermsOfUseRequests(this);
    }

    /**
     * A true flag does nothing. With false, the parked response goes through
     * handleRegisterResponse, which checks l() again, and the field is then cleared.
     */
    @Override
    protected void replayPendingResponses(boolean active) {
        if (!active && this.pendingResponse != null) {
            handleRegisterResponse(this.pendingResponse);
            this.pendingResponse = null;
        }
    }

    /**
     * Cast matches the module type returned by createRequestModule.
     */
    protected com.raltevo.android.vhbuildertools.Ba.RegisterTermsOfUseRequests getRegisterRequest() {
        return (com.raltevo.android.vhbuildertools.Ba.RegisterTermsOfUseRequests) getRequestModule();
    }

    protected RegisterTermsOfUseView getRegisterView() {
        return (RegisterTermsOfUseView) getAttachedView();
    }

    /**
     * Acts only while l() holds; otherwise the call does nothing and is not queued.
     */
    public void resumeAgreeButton() {
        if (l()) getRegisterView().enableAgreeButton();
    }

    /**
     * The outcomes do not overlap. Neither a system error nor a redirect means success. A system
     * error returns right after its dialog. A redirect that is not a system error reaches
     * showError.
     */
    public void handleRegisterResponse(Interface330Response response) {
        if (l()) {
            this.pendingResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // On success the stored user name preference is overwritten with an empty string
                // before login data is saved.
                DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY, "");

                // Login data is saved from the profile with null as the second argument; this and
                // the account-details copy are each skipped when their source is absent.
                if(response.getData()!=null && response.getData().getUserProfile()!=null)
                    NavigationManager.getInstance().saveLoginData(response.getData().getUserProfile(), null);
                if(response.getData()!=null && response.getData().getItemInfo()!=null)
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(response.getData().getItemInfo());
                // Each settings, features, content, panel and banner value is copied only when
                // getSplashResponse(), getSplashResponse().getResponseData() and that value are all non-null. The copies finish before
                // onRegistrationSucceeded, so they are in place when the view acts on the result.
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && response.getData() != null && response.getData().getSettings() != null) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().setUserSettings(response.getData().getSettings());
                }
                if (response.getData() != null && response.getData().getFeatures() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().f0(response.getData().getFeatures());
                }
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && response.getData() != null && response.getData().getContent() != null) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().a0(response.getData().getContent());
                }
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && response.getData() != null && response.getData().panelPriority != null) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().panelPriority = response.getData().panelPriority;
                }
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && response.getData() != null && response.getData().travelLobbyBannerConfig != null) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().travelLobbyBannerConfig = response.getData().travelLobbyBannerConfig;
                }

                // getData() may be null here; the view then only dismisses loading and applies
                // none of its session updates.
                getRegisterView().onRegistrationSucceeded(response.getData());

            } else {
                if (response.isSystemError()) {
                    getRegisterView().enableAgreeButton();
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                    return;
                }
                getRegisterView().showError(response.getResult());
            }
        } else this.pendingResponse = response;
    }

    /**
     * The request is always sent; only the showLoading() call on the view depends on l().
     */
    public void submitRegistration(AccountEvent accountEvent, String question1Answer, String question2Answer, int question1ID, int question2ID, boolean push, boolean location, boolean alerts, boolean gistInfo , int privacyStatmetnId) {
        if (l()) getRegisterView().showLoading();
        // Argument order follows the request constructor: answers come before ids, and the
        // fragment's newsSetting arrives as alerts, while privacyStatmetnId is agreement 0's id.
        getRegisterRequest().j(new Interface330Request(accountEvent,question1Answer,question2Answer,question1ID, question2ID,push,location,alerts,gistInfo, privacyStatmetnId));
    }
}
