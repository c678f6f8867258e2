/*
 * Sends the requests of the loan wizard's second step and routes their replies to
 * LoansWizard02Presenter. j is a generic sender for any request and response class, while k and l
 * use the dedicated builders for 412 and 414. All three queue through RequestManager under an
 * interface id. onResponse then picks the presenter handler by that id. Errors go to
 * ErrorDialogHandler without reaching the presenter.
 */
package com.raltevo.android.vhbuildertools.ea;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.loans.loans_wizard_02.LoansWizard02Presenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface412Request;
import com.elvevo.app.models.requests.Interface414Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface412Response;
import com.elvevo.app.models.response.Interface414Response;
import com.elvevo.app.models.response.Interface453Response;

/**
 * Request module of the loan wizard's second step: the credit-law texts (453), the payment board (412) and the agreement (414).
 */
public class LoansWizard02Requests extends BasePresenter {

    public LoansWizard02Requests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {
        // Shows the same service-error dialog for every interface; the screen, id and extras are
        // not read.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    /**
     * A response must match the class cast for its id, such as Interface412Response for
     * INTERFACE_412, or ClassCastException follows. A null id throws NullPointerException in the
     * switch, and any other id is ignored.
     */
    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object extras) {
        switch (interfaceId) {
            case INTERFACE_453:
                getPresenter().handleCreditLawResponse((Interface453Response) response);
                break;
            case INTERFACE_412:
                getPresenter().handlePaymentBoardResponse((Interface412Response) response);
                break;
            case INTERFACE_414:
                getPresenter().handleAgreementResponse((Interface414Response) response);
                break;
            default:
                break;
        }
    }

    /**
     * Casts whatever getView() returns, so the view given to the constructor must be a
     * LoansWizard02Presenter for any reply to be handled.
     */
    protected LoansWizard02Presenter getPresenter() {
        return (LoansWizard02Presenter) getView();
    }

    /**
     * Sends a request under the given interface id; the reply is parsed as responseClass.
     */
    public <T extends BaseRequest> void j(T request, InterfaceId interfaceId, Class<? extends BaseResponse> responseClass) {
        // Nothing ties responseClass to interfaceId. Sending under INTERFACE_453 with a class
        // other than Interface453Response makes the cast in onResponse fail.
        GsonRequest req = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, interfaceId, responseClass);
        RequestManager.getInstance().enqueueRequest(req, interfaceId);
    }

    public void k(Interface412Request request) {
        // The builder for 412 chooses the response class itself, so only the id has to match
        // INTERFACE_412 here.
        GsonRequest req = ServiceRequests.requestInterface412(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_412);
    }

    public void l(Interface414Request request) {
        GsonRequest req = ServiceRequests.requestInterface414(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_414);
    }
}
