/*
 * Sends the transfer for the confirm screen and routes its reply. requestSendMoney packs its
 * arguments into an Interface319Request for SendMoney319Handler. handleResponse319 sends a system
 * error to the app-wide dialog and a redirect to the view's showError; otherwise it stores DO318
 * in the session and passes the data to the view. When l() is false, the reply waits in
 * pendingResponse319 until replayPendingResponses hands it back.
 */
package com.elvevo.app.fragments.p2p.send_money_confirm;

import com.raltevo.android.vhbuildertools.enums.PaymentType;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.sendmoney.SendMoney319Handler;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.App;
import com.elvevo.app.models.requests.Interface319Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface319Response;

/**
 * Presenter for Send Money Confirm Screen.
 *
 */
public class SendMoneyConfirmPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * Holds at most one reply; a newer one overwrites it.
     */
    private Interface319Response pendingResponse319 = null;

    /**
     * @param name presenter name
     */
    public SendMoneyConfirmPresenter(final String name) {
        super(name);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.P2P_SEND_MONEY_CONFIRM;
    }

    /**
     * Acts only when the flag it receives is false, and clears the slot after the handler returns.
     */
    @Override
    protected void replayPendingResponses(final boolean isAttached) {
        if (!isAttached) {
            if (pendingResponse319 != null) {
                handleResponse319(pendingResponse319);
                pendingResponse319 = null;
            }
        }

    }

    protected SendMoney319Handler getApiCaller() {
        return (SendMoney319Handler) getRequestModule();
    }

    protected SendMoneyConfirmView getView() {
        return (SendMoneyConfirmView) getAttachedView();
    }

    @Override
    protected SendMoney319Handler createRequestModule() {
        return new SendMoney319Handler(this);
    }

    /**
     * Handles the send money response, or keeps it until the view is attached.
     * @param response the response from the server
     */
    public void handleResponse319(final Interface319Response response) {

        if (l()) {
            pendingResponse319 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                // The session gets DO318 even when it is null; the fragment checks for null itself
                // before storing it again.
                AppSession.getInstance().setDl318Response(response.getData().getDo318());
                getView().showInterface319(response.getData());
            }

        } else {
            pendingResponse319 = response;
        }

    }

    /**
     * Network call for sending the money.
     */
    public void requestSendMoney(int sum, String name, String phone, String message, int cardIndex,
                                 PaymentType paymentType, int paymentNumber, int requestId) {
        // Shows the requestId as a developer toast before anything else.
        App.showDevToast("" + requestId);

        // The loading call is made only when l() is true; the request is sent regardless.
        if (l()) {
            getView().showLoading();
        }
        // The payment type enum is converted with getValue() before it goes into the request; the
        // other arguments pass through unchanged.
        getApiCaller().sendMoneyRequest(new Interface319Request(sum, name, phone, message,
                cardIndex, paymentType.getValue(), paymentNumber, requestId));
    }


    /**
     * View callbacks for the send money confirm screen.
     */
    public interface SendMoneyConfirmView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

        /**
         * @param cr server error
         */
        void showError(BaseResponse.CR cr);

        void showInterface319(Interface319Response.DO data);

    }

}
