/*
 * Presenter that sends seven kinds of service request and routes their outcomes back to a
 * BenefitSinglePresenter view. Each requestInterfaceNNN method builds a GsonRequest through
 * ServiceRequests with the presenter's request tag and screen, then enqueues it on the shared
 * RequestManager under its InterfaceId. Results come back through the BasePresenter callbacks:
 * onResponse casts the response according to its interface id and calls the view's matching
 * handler. Both error callbacks show a dialog and then call resetRequestPending on the view.
 */
package com.raltevo.android.vhbuildertools.benefits6;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.benefits.benefit_single.BenefitSinglePresenter;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface114Request;
import com.elvevo.app.models.requests.Interface116Request;
import com.elvevo.app.models.requests.Interface117Request;
import com.elvevo.app.models.requests.Interface118Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface687Request;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface116Response;
import com.elvevo.app.models.response.Interface117Response;
import com.elvevo.app.models.response.Interface118Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface687Response;

public class BenefitSingleController extends BasePresenter {

    /**
     * getBenefitView casts getView() to BenefitSinglePresenter, so the view behind it must be one,
     * or every callback below throws ClassCastException.
     */
    public BenefitSingleController(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object refId) {
        // Both error paths end with resetRequestPending whichever request failed; interfaceId and
        // refId are not consulted.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        getBenefitView().resetRequestPending();
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object refId) {
        // Service failures pass the VolleyError to showServiceError instead of the no-internet
        // dialog used for connectivity errors.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
        getBenefitView().resetRequestPending();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object refId) {
        // Each case casts response to the type paired with its id, so a response arriving under
        // the wrong id throws ClassCastException; ids without a case are ignored.
        switch (interfaceId) {
            case INTERFACE_116:
                Interface116Response interface116Response = (Interface116Response) response;
                getBenefitView().onInterface116Success(interface116Response);
                break;
            case INTERFACE_117:
                Interface117Response interface117Response = (Interface117Response) response;
                getBenefitView().onInterface117Success(interface117Response);
                break;
            case INTERFACE_118:
                Interface118Response interface118Response = (Interface118Response) response;
                getBenefitView().onInterface118Success(interface118Response);
                break;
            case INTERFACE_111:
                Interface111Response interface111Response = (Interface111Response) response;
                getBenefitView().onInterface111Success(interface111Response);
                break;
            case INTERFACE_114:
                Interface114Response interface114Response = (Interface114Response) response;
                getBenefitView().onInterface114Success(interface114Response);
                break;
            // The 434 and 687 results go to onInterfaceNNNResponse handlers rather than
            // onInterfaceNNNSuccess.
            case INTERFACE_434:
                Interface434Response interface434Response = (Interface434Response) response;
                getBenefitView().onInterface434Response(interface434Response);
                break;
            case INTERFACE_687:
                Interface687Response interface687Response = (Interface687Response) response;
                getBenefitView().onInterface687Response(interface687Response);
                break;

        }
    }

    /**
     * Enqueued under INTERFACE_116, the id whose case in onResponse casts to Interface116Response;
     * the other request methods keep the same pairing.
     */
    public void requestInterface116(Interface116Request request) {
        GsonRequest requestBase = ServiceRequests.requestInterface116(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(requestBase, InterfaceId.INTERFACE_116);
    }

    public void requestInterface117(Interface117Request request) {
        GsonRequest requestBase = ServiceRequests.requestInterface117(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(requestBase, InterfaceId.INTERFACE_117);
    }

    public void requestInterface118(Interface118Request request) {
        GsonRequest requestBase = ServiceRequests.requestInterface118(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(requestBase, InterfaceId.INTERFACE_118);
    }

    public void requestInterface111(Interface111Request request) {
        GsonRequest requestBase = ServiceRequests.requestInterface111(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(requestBase, InterfaceId.INTERFACE_111);
    }

    public void requestInterface114(Interface114Request request) {
        GsonRequest requestBase = ServiceRequests.requestInterface114(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(requestBase, InterfaceId.INTERFACE_114);
    }

    public void requestInterface434(Interface434Request request) {
        GsonRequest requestBase = ServiceRequests.requestInterface434(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(requestBase, InterfaceId.INTERFACE_434);
    }

    public void requestInterface687(Interface687Request request) {
        GsonRequest requestBase = ServiceRequests.requestInterface687(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(requestBase, InterfaceId.INTERFACE_687);
    }

    /**
     * Shared by every callback above, so all of them rely on this cast succeeding.
     */
    protected BenefitSinglePresenter getBenefitView() {
        return (BenefitSinglePresenter) getView();
    }

}
