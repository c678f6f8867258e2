/*
 * There are two send methods, j for 334 and k for 345, and each builds a GsonRequest through
 * ServiceRequests with this helper's tag and screen, then enqueues it on the shared RequestManager
 * under that interface id. onResponse switches on that id to choose handleSendCodeResponse or
 * handleVerifyResponse, so the id passed to enqueueRequest and the request type must agree. Errors
 * never reach the presenter.
 */
package com.raltevo.android.vhbuildertools.Fa;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.register_validation_code2.RegisterValidationCode2Presenter;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface345Response;

/**
 * Request helper that RegisterValidationCode2Presenter builds around itself (createRequestModule()): sends interfaces 334, 345 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class RegisterValidationCode2Requests extends BasePresenter {

    public RegisterValidationCode2Requests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Shows the service-error dialog for a failure of either 334 or 345; which one failed is
        // not used.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            case INTERFACE_334:
                getPresenter().handleSendCodeResponse((Interface334Response) response);
                break;
            case INTERFACE_345:
                getPresenter().handleVerifyResponse((Interface345Response) response);
                break;
            // Ids other than 334 and 345 fall through and are ignored.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected RegisterValidationCode2Presenter getPresenter() {
        // Throws ClassCastException if the attached view is not a
        // RegisterValidationCode2Presenter.
        return (RegisterValidationCode2Presenter) getView();
    }

    /**
     * Sends 334; calling it again enqueues another request, since nothing here tracks one already
     * in flight.
     */
    public void j(Interface334Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface334(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_334);
    }

    /**
     * Sends 345; its reply is routed to handleVerifyResponse.
     */
    public void k(Interface345Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface345(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_345);
    }
}
