/*
 * Requests are queued on the shared RequestManager under this helper's tag and screen. Replies
 * come back through the BasePresenter callbacks. There, onResponse casts each answer to the class
 * its interface id names and forwards it to the presenter. Both failure callbacks only raise a
 * dialog and never reach the presenter.
 */
package com.raltevo.android.vhbuildertools.o7;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.customer_service.service_and_support_main.ServiceAndSupportMainPresenter;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface325Response;
import com.elvevo.app.models.response.Interface406Response;

/**
 * Request helper that ServiceAndSupportMainPresenter builds around itself (createRequestModule()): sends the
 * service-friend request (interface 406) and hands the replies of this screen (313, 325, 406) to
 * the presenter's handler for each. Service and connectivity errors are shown as dialogs.
 */
public class ServiceAndSupportMainRequests extends BasePresenter {

    public ServiceAndSupportMainRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Every interface that fails on this helper gets the same service-error dialog. The
        // screen, interface id and tag are not looked at.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each cast relies on the interface id being paired with its own response class. A
        // mismatched pair would throw ClassCastException here.
        switch (interfaceId) {
            case INTERFACE_313:
                getPresenter().handleConvertPointsResponse((Interface313Response) response);
                break;
            case INTERFACE_325:
                getPresenter().handleContactFormResponse((Interface325Response) response);
                break;
            case INTERFACE_406:
                getPresenter().handleServiceFriendResponse((Interface406Response) response);
                break;
            // Ids other than these three are dropped without any effect.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected ServiceAndSupportMainPresenter getPresenter() {
        // This cast only succeeds while the view given to the constructor is a
        // ServiceAndSupportMainPresenter. Any other view makes every handled response throw
        // ClassCastException.
        return (ServiceAndSupportMainPresenter) getView();
    }

    public void j(Interface406Request request) {
        // The request carries this helper's tag and screen. It is queued under the same interface
        // id that onResponse switches on.
        GsonRequest gsonRequest = ServiceRequests.requestInterface406(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_406);
    }
}
