/*
 * Presenter for the alert-settings screen: it fetches settings through interface 584 and saves
 * them through interface 372, enqueuing each built GsonRequest on the shared RequestManager under
 * its interface id. Results come back through the BasePresenter callbacks, which switch on that
 * id. Successful responses are cast to the matching response type and passed to the
 * AlertSettingPresenter view. A failed 584 fetch is dropped silently, while a failure of any other
 * request raises the shared service-error or no-internet dialog.
 */
package com.raltevo.android.vhbuildertools.alertsettings;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.alert_setting.AlertSettingPresenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface584Response;

public class AlertSettingsRequests extends BasePresenter {

    public AlertSettingsRequests(com.raltevo.android.vhbuildertools.Sf.b screen) {
        super(screen);
    }

    @Override
    public void onError(ScreenFactory.Screen screenType, InterfaceId interfaceId, VolleyError error, Object request) {
        // The error dialog is shown only while a view is attached; errors that arrive after the
        // view detaches are ignored.
        if (isViewAttached()) {
            switch (interfaceId) {
                case INTERFACE_584:
                    break;

                default:
                    ErrorDialogHandler.getInstance().showServiceError(error, false);
                    break;
            }
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screenType, InterfaceId interfaceId, Object request) {
        // Unlike onError, this makes no view-attachment check, so the no-internet dialog for a
        // request other than 584 appears even after the view has detached.
        switch (interfaceId) {
            case INTERFACE_584:
                break;

            default:
                ErrorDialogHandler.getInstance().showNoInternetDialog(false);
                break;
        }
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screenType, InterfaceId interfaceId, T response, Object request) {
        if (isViewAttached()) {
            switch (interfaceId) {
                case INTERFACE_584:
                    // The cast relies on requestInterface584 building its request with
                    // Interface584Response.class. Ids other than 584 and 372 match no case, so
                    // their responses are ignored.
                    Interface584Response interfaceResponse584 = (Interface584Response) response;
                    getAlertSettingsView().handleSettingsResponse(interfaceResponse584);
                    break;
                case INTERFACE_372:
                    Interface372Response interfaceResponse372 = (Interface372Response) response;
                    getAlertSettingsView().handleSaveResponse(interfaceResponse372);
                    break;
            }
        }
    }

    protected AlertSettingPresenter getAlertSettingsView() {
        // This is an unchecked cast: the view given to the constructor must be an
        // AlertSettingPresenter, or the first response throws ClassCastException.
        return (AlertSettingPresenter) getView();
    }

    public void requestInterface372(Interface372Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface372(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
    }

    // The passed request is not used; a fresh BaseRequest is sent instead
    public void requestInterface584(BaseRequest request) {
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), new BaseRequest(), InterfaceId.INTERFACE_584, Interface584Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_584);
    }

}
