package com.elvevo.app.fragments.login.info_without_login_unregister;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface362Response;

/**
 * Presenter for Info Without Login description screen
 *
 * @see b
 */
public class InfoWithoutLoginUnregisterPresenter extends b {


    /**
     * Creates a new instance of {@link InfoWithoutLoginUnregisterPresenter}.
     *
     * @param namespace The screen's namespace
     */
    public InfoWithoutLoginUnregisterPresenter(String namespace) {
        super(namespace);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.INFO_WITHOUT_LOGIN_UNREGISTER;
    }

    protected com.raltevo.android.vhbuildertools.ja.InfoWithoutLoginUnregisterRequests getApi() {
        return (com.raltevo.android.vhbuildertools.ja.InfoWithoutLoginUnregisterRequests) getRequestModule();
    }

    protected InfoWithoutLoginUnregisterView getView() {
        return (InfoWithoutLoginUnregisterView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.ja.InfoWithoutLoginUnregisterRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.ja.InfoWithoutLoginUnregisterRequests(this);
    }

    /**
     * Handle Unregister response
     */
    public void handleResponse(Interface362Response response) {
        // When l() is false the response is not stored for later, unlike LoginPasswordPresenter,
        // so nothing reaches the view.
        if (l()) {
            // isSystemError is tested first, so a response flagged as both goes to the Ce.d
            // handler with false, not to the view.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                // Account details are stored only when both the data and its account details are
                // present.
                if (response.getData() != null && response.getData().getItemInfo() != null) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(response.getData().getItemInfo());
                }

                getView().onUnregisterResult(response.getData() != null ? response.getData().getGen() : null);

            }
        }
    }

    /**
     * Sends a Interface362Request to {@link com.raltevo.android.vhbuildertools.ja.InfoWithoutLoginUnregisterRequests}
     *
     * @param requestId The id of the request
     */
    public void sendUnregisterRequest(final int requestId) {
        // showLoading is called only when l() holds, but the request is sent either way.
        if (l()) {
            getView().showLoading();
        }

        com.raltevo.android.vhbuildertools.ja.InfoWithoutLoginUnregisterRequests api = getApi();
        api.j(new Interface362Request(requestId));
    }

    /**
     * View for the Info Without Login Screen
     *
     * @see b.b_2
     */
    public interface InfoWithoutLoginUnregisterView extends b.b_2 {
        void showError(BaseResponse.CR result);

        void onUnregisterResult(Interface362Response.Gen gen);

    }
}
