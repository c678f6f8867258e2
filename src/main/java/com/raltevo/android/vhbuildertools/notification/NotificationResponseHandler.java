/*
 * Receives service callbacks for the notification screen. Errors and lost connectivity are shown
 * through ErrorDialogHandler. A successful INTERFACE_376 response is cast and handed to the
 * NotificationPresenter given as the view.
 */
package com.raltevo.android.vhbuildertools.notification;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.elvevo.app.models.response.Interface376Response;

public class NotificationResponseHandler extends BasePresenter {

    public NotificationResponseHandler(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId id, VolleyError error, Object extras) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId id, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId id, T successObject, Object extras) {
        // Only INTERFACE_376 is handled; a success for any other id is ignored.
        switch (id) {
            case INTERFACE_376:
                Interface376Response notificationResponse = (Interface376Response) successObject;
                getNotificationPresenter().processResponse(notificationResponse);
                break;
        }
    }

    /**
     * The view given to the constructor must be a NotificationPresenter, as its
     * createRequestModule supplies, or this cast throws ClassCastException.
     */
    protected NotificationPresenter getNotificationPresenter() {
        return (NotificationPresenter) getView();
    }
}
