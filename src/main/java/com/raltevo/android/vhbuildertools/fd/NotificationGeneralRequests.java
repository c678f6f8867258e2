/*
 * Sends the general notification settings update (interface 376) through the shared RequestManager
 * and routes the reply back to the screen's presenter. requestNotificationUpdate builds a
 * GsonRequest with this module's request tag and screen and queues it under INTERFACE_376. The
 * request manager later calls onResponse, onError or onConnectivityError with that id. A 376 reply
 * is cast and passed to NotificationGeneralPresenter.handleResponse, while a failure only opens
 * one of the shared error dialogs.
 */
package com.raltevo.android.vhbuildertools.fd;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile_p2.notification_general.NotificationGeneralPresenter;
import com.elvevo.app.models.requests.Interface376Request_new;
import com.elvevo.app.models.response.Interface376Response_new;

/**
 * Request module of the general notification settings: sends 376 and hands back its answer.
 */
public class NotificationGeneralRequests extends BasePresenter {

    /**
     * The view passed here is what getPresenter casts to NotificationGeneralPresenter, so it must
     * be that presenter or the cast in onResponse throws ClassCastException.
     */
    public NotificationGeneralRequests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    public void requestNotificationUpdate(Interface376Request_new request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface376(getRequestTag(), getScreen(), request);
        // The id given here is the one onResponse switches on to choose the cast, so it must match
        // the request built above.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_376);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // On a service error the presenter's handler is not called; only the dialog is shown.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        switch (interfaceId) {
            case INTERFACE_376:
                // Unchecked cast: the reply has the response type that the 376 request was built
                // with.
                getPresenter().handleResponse((Interface376Response_new) response);
                break;
            default:
                break;
        }
    }

    protected NotificationGeneralPresenter getPresenter() {
        return (NotificationGeneralPresenter) getView();
    }
}
