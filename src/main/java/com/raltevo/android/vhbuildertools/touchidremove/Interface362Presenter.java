/*
 * Sends service request 362 and returns its result to the view, which must be a
 * TouchIdRemovePresenter. sendInterface362Request builds a GsonRequest through ServiceRequests
 * with this presenter's request tag and screen, and enqueues it with RequestManager under
 * INTERFACE_362. A response for that id is cast to Interface362Response and handed to
 * handleInterface362Response. Failures go to ErrorDialogHandler's service-error or no-internet
 * dialog.
 */
package com.raltevo.android.vhbuildertools.touchidremove;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.elvevo.app.fragments.login.touch_id_remove.TouchIdRemovePresenter;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.response.Interface362Response;

public class Interface362Presenter extends BasePresenter {
    public Interface362Presenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(Screen screen, InterfaceId id, VolleyError serviceError, Object extra) {
        // Shown for any id and whether or not a view is attached.
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(Screen screen, InterfaceId id, Object extra) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(Screen screen, InterfaceId id, T responseObj, Object extra) {
        switch (id) {
            // Only INTERFACE_362 is handled; a response for any other id is ignored.
            case INTERFACE_362:
                Interface362Response data = (Interface362Response) responseObj;
                // getInterface362View casts the view, so the view must be a
                // TouchIdRemovePresenter.
                getInterface362View().handleInterface362Response(data);
                break;
        }
    }

    protected TouchIdRemovePresenter getInterface362View() {
        return (TouchIdRemovePresenter) getView();
    }

    public void sendInterface362Request(Interface362Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface362(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_362);
    }
}
