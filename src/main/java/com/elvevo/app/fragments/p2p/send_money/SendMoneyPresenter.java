package com.elvevo.app.fragments.p2p.send_money;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.Vb.SendMoneyHandler;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface524Response;

/**
 * Presenter for Send Money Screen.
 *
 */
public class SendMoneyPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * @param name presenter name
     */
    public SendMoneyPresenter(final String name) {
        super(name);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.SEND_MONEY;
    }
    /**
     * Holds the latest 524 response that arrived while no view was attached. A later one replaces
     * it.
     */
    private Interface524Response pendingResponse524;

    @Override
    protected void replayPendingResponses(final boolean isAttached) {
        if (!isAttached) {
            if (pendingResponse524 != null) {
                handleResponse524(pendingResponse524);
                pendingResponse524 = null;
            }
        }

    }

    protected SendMoneyHandler getApiCaller() {
        return (SendMoneyHandler) getRequestModule();
    }

    protected SendMoneyView getSendView() {
        return (SendMoneyView) getAttachedView();
    }

    @Override
    protected SendMoneyHandler createRequestModule() {
        return new SendMoneyHandler(this);
    }

    /**
     * Handles the base data response, or keeps it until the view is attached.
     * @param response the response from the server
     */
    public void handleResponse524(final Interface524Response response) {

        // Clearing the slot first means a response shown now is not replayed from it later.
        if (l()) {
            pendingResponse524 = null;
            // System errors use the shared dialog and redirects go to this screen's showError. Any
            // other response is shown as data.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getSendView().showError(response.getResult());
                }
            } else {
                getSendView().showInterface524(response);
            }

        } else {
            pendingResponse524 = response;
        }

    }

    /**
     * Network call for initial data
     *
     */
    public void requestBaseData() {
        // Loading appears only with an attached view, but the request is sent regardless.
        if (l()) {
            getSendView().showLoading();
        }
        // On this screen the base data request goes through SendMoneyHandler.sendRequest.
        getApiCaller().sendRequest(new BaseRequest());
    }

    /**
     * View callbacks for the send money screen.
     */
    public interface SendMoneyView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

        /**
         * @param cr server error
         */
        void showError(BaseResponse.CR cr);

        /**
         * Shows the base data.
         * @param response the response from server
         */
        void showInterface524(Interface524Response response);
    }

}
