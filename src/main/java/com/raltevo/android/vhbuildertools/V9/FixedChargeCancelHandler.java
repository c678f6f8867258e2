/*
 * Routes the results of the INTERFACE_417 service call to the fixed-charge-cancel screen. A
 * successful response is cast to Interface417Response and passed to the view's handleResponse. A
 * service error shows the service-error dialog only for that id and only when isViewAttached()
 * returns true. A connectivity error shows the no-internet dialog for any id. getView() must
 * return a FixedChargeCancelPresenter, or the cast in getFixedChargeCancelView throws
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.V9;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.loans.fixed_charge_cancel.FixedChargeCancelPresenter;
import com.elvevo.app.models.response.Interface417Response;

public class FixedChargeCancelHandler extends BasePresenter {

    public FixedChargeCancelHandler(com.raltevo.android.vhbuildertools.Sf.b userInterface) {
        super(userInterface);
    }

    @Override
    public void onError(ScreenFactory.Screen sender, InterfaceId interfaceId, VolleyError serviceException, Object extras) {
        if (isViewAttached()) {
            switch (interfaceId) {
                case INTERFACE_417:
                    ErrorDialogHandler.getInstance().showServiceError(serviceException, false);
                    break;
            }
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen sender, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen sender, InterfaceId interfaceId, T responseObject, Object extras) {

        // Ids other than INTERFACE_417 have no effect, and a null id makes the enum switch throw
        // NullPointerException.
        switch (interfaceId) {
            case INTERFACE_417: {
                Interface417Response response = (Interface417Response) responseObject;
                getFixedChargeCancelView().handleResponse(response);
                break;
            }
        }
    }

    protected FixedChargeCancelPresenter getFixedChargeCancelView() {
        return ((FixedChargeCancelPresenter) getView());
    }
}
