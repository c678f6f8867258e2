/*
 * Sends the activate-card screen's three service calls and routes their outcomes back. j, k and l
 * each build a GsonRequest from this helper's tag and screen and enqueue it on the shared
 * RequestManager under its InterfaceId. A successful reply arrives in onResponse with an id, and
 * the switch picks the presenter handler for that id. Failures never reach the presenter; they go
 * to the ErrorDialogHandler singleton. getPresenter casts the attached view, so the view passed to
 * the constructor must be an ActivateCardPresenter, or every successful reply throws
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.ia;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.info_without_login_register.ActivateCardPresenter;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface372Response;

/**
 * Request helper that ActivateCardPresenter builds around itself (createRequestModule()): sends interfaces 305, 335, 372 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class ActivateCardRequests extends BasePresenter {

    public ActivateCardRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Every failed 305, 335 or 372 call produces the same service-error dialog, because the
        // screen, id and tag are not consulted.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // The connectivity case likewise ignores which interface failed.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            case INTERFACE_305:
                getPresenter().handleProfileResponse((Interface305Response) response);
                break;
            case INTERFACE_335:
                getPresenter().handleGenResponse((Interface335Response) response);
                break;
            case INTERFACE_372:
                getPresenter().handleAgreementsResponse((Interface372Response) response);
                break;
            // Any other interface id is ignored, so a new request method also needs a case here or
            // its reply reaches no handler.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected ActivateCardPresenter getPresenter() {
        return (ActivateCardPresenter) getView();
    }

    public void j(Interface305Request request) {
        // onResponse chooses its cast by interface id, so the builder used here and the id given
        // to enqueueRequest must name the same interface.
        GsonRequest gsonRequest = ServiceRequests.requestInterface305(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_305);
    }

    public void k(Interface335Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface335(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_335);
    }

    public void l(Interface372Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface372(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
    }
}
