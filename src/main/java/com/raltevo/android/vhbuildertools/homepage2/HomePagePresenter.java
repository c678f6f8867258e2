/*
 * Drives the home page's network calls. It has one request method per interface and queues each
 * under its InterfaceId. Results come back through onResponse, onError and onConnectivityError,
 * which switch on that id. Successful responses are cast and forwarded to a matching handler on
 * the attached home page view. Failures of the 391 home request are handled apart from all others:
 * a service error is reported to HomeErrorHandler instead of showing a dialog, and a connectivity
 * error is dropped without notice.
 */
package com.raltevo.android.vhbuildertools.homepage2;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.common.HomeErrorHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.home_page.HomePageFragmentPresenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface391Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.requests.Interface604Request;
import com.elvevo.app.models.requests.Interface684Request;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.models.response.Interface684Response;

public class HomePagePresenter extends BasePresenter {

    public HomePagePresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object userDta) {

        // Both branches require an attached view. When it is detached, errors for every id are
        // dropped.
        if (isViewAttached() && !interfaceId.equals(InterfaceId.INTERFACE_391)) {
            ErrorDialogHandler.getInstance().showServiceError(error, false);
        } else if (isViewAttached() && interfaceId.equals(InterfaceId.INTERFACE_391)) {
            // For the 391 id, the home-specific handler replaces the generic service-error dialog.
            HomeErrorHandler.onHomeRequestFailed();
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object userData) {

        // Connectivity loss on 391 shows nothing. Every other id shows the no-internet dialog,
        // even when no view is attached.
        switch (interfaceId) {
            case INTERFACE_391:
                break;
            default:
                ErrorDialogHandler.getInstance().showNoInternetDialog(false);
                break;
        }
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T responseData, Object userData) {

        // Ids that have no case here, such as 555, reach no handler. Each cast assumes the payload
        // type matches its id.
        switch (interfaceId) {
            case INTERFACE_391:
                Interface391Response response391 = (Interface391Response) responseData;
                getHomePage().onHomeResponse(response391);
                break;

            case INTERFACE_111:
                Interface111Response response111 = (Interface111Response) responseData;
                getHomePage().onBalanceResponse(response111);
                break;

            case INTERFACE_434:
                getHomePage().onDetailsResponse((Interface434Response) responseData);
                break;

            case INTERFACE_582:
                Interface582Response response582 = (Interface582Response) responseData;
                getHomePage().onConfigResponse(response582);
                break;

            case INTERFACE_604:
                getHomePage().onItemResponse((Interface604Response) responseData);
                break;

            case INTERFACE_684:
                getHomePage().onRegistrationResponse((Interface684Response) responseData);
                break;
        }
    }

    /**
     * The attached view must implement HomePageFragmentPresenter, or a ClassCastException is
     * thrown the first time a response is forwarded.
     */
    protected HomePageFragmentPresenter getHomePage() {
        return (HomePageFragmentPresenter) getView();
    }

    public void requestInterface111(Interface111Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface111(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_111);
    }

    public void requestInterface391(Interface391Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface391(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_391);
    }

    public void requestInterface434(Interface434Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface434(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_434);
    }

    /**
     * Unlike the other request methods, this one takes the generic BaseRequest type.
     */
    public void requestInterface555(BaseRequest request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface555(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_555);
    }

    public void requestInterface582(Interface582Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface582(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_582);
    }

    public void requestInterface604(Interface604Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface604(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_604);
    }

    public void requestInterface684(Interface684Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface684(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_684);
    }
}
