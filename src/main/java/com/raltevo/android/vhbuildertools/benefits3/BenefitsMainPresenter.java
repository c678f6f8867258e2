/*
 * Handles service callbacks for the benefits main screen. An interface 115 error or any
 * connectivity failure opens an error dialog, and a successful interface 115 response is handed to
 * the attached view.
 */
package com.raltevo.android.vhbuildertools.benefits3;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsPresenter;
import com.elvevo.app.models.response.Interface115Response;

public class BenefitsMainPresenter extends BasePresenter {

    /**
     * Конструктор
     *
     * @param baseView - экземпляр реализации базового интерфейса, полученный снаружи
     */
    public BenefitsMainPresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(
        ScreenFactory.Screen screenName,
        InterfaceId interfaceId,
        VolleyError serviceError,
        Object request) {

        // Only INTERFACE_115 failures show a dialog; errors reported for any other interface are
        // ignored here.
        switch (interfaceId) {
            case INTERFACE_115:
                ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectivityError(
        ScreenFactory.Screen screenName,
        InterfaceId interfaceId,
        Object request) {
        // Unlike onError, this shows the dialog whatever the interfaceId is.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(
        ScreenFactory.Screen screenName,
        InterfaceId interfaceId,
        T responseData,
        Object request) {
        // Responses that arrive while no view is attached are dropped, so getBenefitsMainFragment
        // is only reached with a view in place.
        if (isViewAttached()) {
            switch (interfaceId) {
            case INTERFACE_115:
                // The cast relies on INTERFACE_115 responses being Interface115Response; any other
                // type would throw ClassCastException here.
                Interface115Response interface115Response = (Interface115Response) responseData;
                getBenefitsMainFragment().onBenefitsResponse(interface115Response);
                break;
            default:
                break;
            }
        }
    }

    protected BenefitsPresenter getBenefitsMainFragment() {
        // The view held by the base presenter must implement BenefitsPresenter, or this cast
        // throws ClassCastException.
        return (BenefitsPresenter) getView();
    }
}
