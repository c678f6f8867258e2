/*
 * Drives the receive-money screen. The three request methods hand request objects to the module
 * that createRequestModule builds. Replies come back through the three handleResponse methods,
 * which send each outcome either to the attached ReceiveMoneyView or to the app-wide
 * ErrorDialogHandler. Each handler acts at once only when l() returns true; otherwise it parks the
 * response in its own pending field. replayPendingResponses later feeds any parked responses
 * through the same handlers, and because the three pending fields are separate, one response of
 * each kind can wait at the same time.
 */
package com.elvevo.app.fragments.p2p.receive_money;

import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface320Request;
import com.elvevo.app.models.requests.Interface390Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface320Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface524Response;

/**
 * Presenter for Receive Money Screen.
 *
 */
public class ReceiveMoneyPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * Latest Interface320 response that arrived while l() was false. A later arrival overwrites
     * it, so at most one is kept; the other two pending fields follow the same rule for their
     * response types.
     */
    private Interface320Response pendingResponse320 = null;
    private Interface390Response pendingResponse390;
    private Interface524Response pendingResponse524;

    /**
     * @param name presenter name
     */
    public ReceiveMoneyPresenter(final String name) {
        super(name);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.RECEIVE_MONEY;
    }

    /**
     * Only does work when the flag it receives is false. It then replays parked responses in the
     * fixed order 320, 390, 524 and clears each slot after its handler returns.
     */
    @Override
    protected void replayPendingResponses(final boolean isAttached) {
        if (!isAttached) {
            if (pendingResponse320 != null) {
                handleResponse320(pendingResponse320);
                pendingResponse320 = null;
            }

            if (pendingResponse390 != null) {
                handleResponse390(pendingResponse390);
                pendingResponse390 = null;
            }

            if (pendingResponse524 != null) {
                handleResponse524(pendingResponse524);
                pendingResponse524 = null;
            }
        }

    }

    /**
     * Casts the module from getRequestModule to the type that createRequestModule builds, so the
     * cast holds only while those two stay in step.
     */
    protected com.raltevo.android.vhbuildertools.Ub.ReceiveMoneyPresenter getApiCaller() {
        return (com.raltevo.android.vhbuildertools.Ub.ReceiveMoneyPresenter) getRequestModule();
    }

    /**
     * Casts the attached view; every caller in this class reaches it only after l() returned true.
     */
    protected ReceiveMoneyView getReceiveView() {
        return (ReceiveMoneyView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.Ub.ReceiveMoneyPresenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.Ub.ReceiveMoneyPresenter(this);
    }

    /**
     * Handles the Interface320 response, or keeps it until the view is attached.
     *
     * @param response response.
     */
    public void handleResponse320(final Interface320Response response) {

        if (l()) {
            pendingResponse320 = null;

            // All three handlers route errors the same way. A system error goes to the app-wide
            // dialog, a redirect that is not a system error goes to the screen's own error method,
            // and only a response with neither flag is treated as data.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Only the 320 handler uses showServerError; the 390 and 524 handlers use
                    // showError for the same case.
                    getReceiveView().showServerError(response.getResult());
                }
            } else {
                // Saved in the session before the view sees it; the 390 and 524 handlers do not
                // store their responses.
                AppSession.getInstance().setInterface320Response(response);
                getReceiveView().showInterface320(response.getData());
            }

        } else {
            // Parked until replayPendingResponses passes it back through this method.
            pendingResponse320 = response;
        }

    }

    /**
     * Handles the Interface390 response, or keeps it until the view is attached.
     *
     * @param response response.
     */
    public void handleResponse390(final Interface390Response response) {

        if (l()) {
            pendingResponse390 = null;

            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getReceiveView().showError(response.getResult());
                }
            } else {
                getReceiveView().showInterface390(response);
            }

        } else {
            pendingResponse390 = response;
        }

    }

    /**
     * Handles the base data response, or keeps it until the view is attached.
     * @param response the response from the server
     */
    public void handleResponse524(final Interface524Response response) {

        if (l()) {
            pendingResponse524 = null;

            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getReceiveView().showError(response.getResult());
                }
            } else {
                getReceiveView().showInterface524(response);
            }

        } else {
            pendingResponse524 = response;
        }

    }

    /**
     * Network call for screen data
     */
    public void requestReceiveMoneyInfo(int paymentDate, String phone, int requestId) {
        // The loading state is shown only when l() is true, but the request is sent either way.
        if (l()) {
            getReceiveView().showLoading();
        }
        getApiCaller().requestInterface320(new Interface320Request(paymentDate, phone, requestId));
    }

    /**
     * Network call for initial data
     */
    public void requestBaseData() {
        if (l()) {
            getReceiveView().showLoading();
        }
        getApiCaller().requestInterface524(new BaseRequest());
    }

    /**
     * Network call for Interface390
     */
    public void requestPayment390(int addBankAccountFlag) {
        if (l()) {
            getReceiveView().showLoading();
        }
        // The flag goes into the request unchanged, together with a fixed service type.
        getApiCaller().requestInterface390(new Interface390Request(addBankAccountFlag, ServiceType.ZoozPayments));
    }

    /**
     * View callbacks for the receive money screen.
     */
    public interface ReceiveMoneyView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

        /**
         * @param cr server error
         */
        void showServerError(BaseResponse.CR cr);

        /**
         * @param cr server error
         */
        void showError(BaseResponse.CR cr);

        /**
         * @param response server response
         */
        void showInterface390(Interface390Response response);


        /**
         * @param data the data of the screen
         */
        void showInterface320(Interface320Response.DO data);

        /**
         * @param response server response
         */
        void showInterface524(Interface524Response response);

        /** The user asked to try the failed step again. */
        void onRetry();
    }

}
