/*
 * Sends service request 405 and hands its result to the screen's view. sendInterface405Request
 * builds a GsonRequest through ServiceRequests with this presenter's request tag and screen, and
 * enqueues it with RequestManager under INTERFACE_405. A response for that id is cast to
 * Interface405Response and passed to the view as a ProfileCardInfoControllerWebViewDataModule.
 * Service errors show ErrorDialogHandler's dialog only while a view is attached, and connectivity
 * failures show the no-internet dialog.
 */
package com.raltevo.android.vhbuildertools.profilecardinfo;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.elvevo.app.fragments.profile.profile_card_info_controller_web_view.ProfileCardInfoControllerWebViewDataModule;
import com.elvevo.app.models.requests.Interface405Request;
import com.elvevo.app.models.response.Interface405Response;

public class Interface405Presenter extends BasePresenter {
    public Interface405Presenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(Screen screen, InterfaceId id, VolleyError serviceError, Object extra) {
        // Errors that arrive after the view has detached are dropped, and ids other than
        // INTERFACE_405 show nothing.
        if (isViewAttached()) {
            switch (id) {
                case INTERFACE_405 -> ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
            }
        }
    }

    @Override
    public void onConnectivityError(Screen screen, InterfaceId id, Object extra) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(Screen screen, InterfaceId id, T responseObj, Object extra) {
        switch (id) {
            case INTERFACE_405 -> {
                Interface405Response data = (Interface405Response) responseObj;
                // The view must be a ProfileCardInfoControllerWebViewDataModule, or the cast in
                // getProfileCardView fails.
                getProfileCardView().handleResponse(data);
            }
        }
    }

    protected ProfileCardInfoControllerWebViewDataModule getProfileCardView() {
        return (ProfileCardInfoControllerWebViewDataModule) getView();
    }

    public void sendInterface405Request(Interface405Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface405(getRequestTag(), getScreen(), request);
        // The id given here is the one onResponse and onError switch on.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_405);
    }
}
