/*
 * Sends the 354 and 434 requests for the fixed-charge success screen and routes their results.
 * Each request is built with this presenter's tag and screen and is queued under its InterfaceId.
 * The callbacks below switch on that same id. Responses are cast and handed to the attached view,
 * service errors become an error dialog, and connectivity errors always show the no-internet
 * dialog.
 */
package com.raltevo.android.vhbuildertools.fixedcharge;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.loans.fixed_charge_success.FixedChargeSuccessPresenter.FixedChargeSuccessView;
import com.elvevo.app.models.requests.Interface354Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface434Response;

public class FixedChargeSuccessPresenter extends BasePresenter {

    public FixedChargeSuccessPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object userDta) {
        if (isViewAttached()) {
            // Service errors are shown only while the view is attached; errors for any other id
            // are ignored.
            switch (interfaceId) {
                case INTERFACE_354:
                case INTERFACE_434:
                    ErrorDialogHandler.getInstance().showServiceError(error, false);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object userData) {
        // Unlike onError, this does not check whether a view is attached, and it does not depend
        // on the interface id.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T responseData, Object userData) {
        // There is no attachment check here, so a response that arrives after detach reaches
        // getSuccessView() as it is. Each cast assumes the payload type matches the id it was
        // queued under.
        switch (interfaceId) {
            case INTERFACE_354:
                final Interface354Response response354 = (Interface354Response) responseData;
                getSuccessView().handle354Response(response354);
                break;

            case INTERFACE_434:
                final Interface434Response response434 = (Interface434Response) responseData;
                getSuccessView().handle434Response(response434);
                break;

            default:
                break;
        }
    }

    /**
     * Casts to the fragment-side type of the same simple name. The attached view must implement
     * it, or any call here throws ClassCastException.
     */
    protected com.elvevo.app.fragments.loans.fixed_charge_success.FixedChargeSuccessPresenter getSuccessView() {
        return (com.elvevo.app.fragments.loans.fixed_charge_success.FixedChargeSuccessPresenter) getView();
    }

    public void requestInterface354(Interface354Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface354(getRequestTag(), getScreen(), request);
        // The id passed here is what onResponse and onError switch on, so it must match the
        // request that was built.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_354);
    }

    public void requestInterface434(Interface434Request request) {
        final GsonRequest gsonRequest = ServiceRequests.requestInterface434(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_434);
    }
}
