/*
 * Sends the 428 request through the shared RequestManager and passes its parsed answer to the
 * ReturnCardToActivityPresenter that is its view. The constructor's view must be that presenter,
 * because getPresenter casts getView() to it. Failed requests and lost connectivity only show
 * ErrorDialogHandler dialogs; the presenter is not told of them here.
 */
package com.raltevo.android.vhbuildertools.returncard;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_returns_card_to_activity.ReturnCardToActivityPresenter;
import com.elvevo.app.models.requests.Interface428Request;
import com.elvevo.app.models.response.Interface428Response;

/**
 * Request module of ReturnCardToActivityPresenter: sends 428 and hands its answer to the presenter. Service and
 * connection errors show the shared error dialogs.
 */
public class ReturnCardInteractor extends BasePresenter {

    public ReturnCardInteractor(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    public void sendRequest(Interface428Request request) {
        // Tagged with getRequestTag() and the screen, and queued under INTERFACE_428, the id that
        // onResponse matches.
        GsonRequest gsonRequest = ServiceRequests.requestInterface428(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_428);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // An answer under any other id is ignored.
        if (interfaceId == InterfaceId.INTERFACE_428) {
            getPresenter().handleResponse((Interface428Response) response);
        }
    }

    protected ReturnCardToActivityPresenter getPresenter() {
        // Throws ClassCastException if the view is not a ReturnCardToActivityPresenter.
        return (ReturnCardToActivityPresenter) getView();
    }
}
