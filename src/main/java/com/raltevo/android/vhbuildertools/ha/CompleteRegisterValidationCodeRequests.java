/*
 * Sends the five requests of the registration validation code step through the shared
 * RequestManager and passes each reply to the matching handler of
 * CompleteRegisterValidationCodePresenter. The methods j, k, l, m and n each build a GsonRequest
 * for one interface (338, 345, 404, 421 and 423, in that order) with this helper's tag and screen,
 * and queue it under that interface's id. When a reply arrives, onResponse switches on that id,
 * casts the reply to the matching response class and calls the presenter.
 */
package com.raltevo.android.vhbuildertools.ha;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.complete_register_validation_code.CompleteRegisterValidationCodePresenter;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.requests.Interface404Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;

/**
 * Request helper that CompleteRegisterValidationCodePresenter builds around itself (createRequestModule()): sends interfaces 338, 345, 404, 421, 423 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class CompleteRegisterValidationCodeRequests extends BasePresenter {

    /**
     * The view given here must be the presenter, because getPresenter casts it back on every
     * reply.
     */
    public CompleteRegisterValidationCodeRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Only the dialog is shown; no presenter handler runs, so the presenter gets no reply for
        // the failed interface.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // A missing connection is handled the same way: a dialog only, with nothing passed to the
        // presenter.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            case INTERFACE_338:
                getPresenter().handle338Response((Interface338Response) response);
                break;
            case INTERFACE_345:
                getPresenter().handle345Response((Interface345Response) response);
                break;
            case INTERFACE_404:
                getPresenter().handle404Response((Interface404Response) response);
                break;
            case INTERFACE_421:
                getPresenter().handle421Response((Interface421Response) response);
                break;
            case INTERFACE_423:
                getPresenter().handle423Response((Interface423Response) response);
                break;
            // A reply under any other id is dropped without reaching the presenter.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected CompleteRegisterValidationCodePresenter getPresenter() {
        return (CompleteRegisterValidationCodePresenter) getView();
    }

    /**
     * Queues interface 338; its reply reaches handle338Response through onResponse.
     */
    public void j(Interface338Request request) {
        // The request carries getTag() and getScreen(), and the request manager hands both back
        // with the reply.
        GsonRequest gsonRequest = ServiceRequests.requestInterface338(getTag(), getScreen(), request);
        // The id must match the request built above, because onResponse casts the reply by this
        // id; a different id would cast it to the wrong response class.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_338);
    }

    /**
     * Queues interface 345; its reply reaches handle345Response.
     */
    public void k(Interface345Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface345(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_345);
    }

    /**
     * Queues interface 404; its reply reaches handle404Response.
     */
    public void l(Interface404Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface404(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_404);
    }

    /**
     * Queues interface 421; its reply reaches handle421Response.
     */
    public void m(Interface421Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface421(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_421);
    }

    /**
     * Queues interface 423; its reply reaches handle423Response.
     */
    public void n(Interface423Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface423(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_423);
    }
}
