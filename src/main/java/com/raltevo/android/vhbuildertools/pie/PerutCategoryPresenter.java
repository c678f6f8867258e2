/*
 * Requests category data over Interface382 and hands the reply to the attached category view.
 * requestCategories builds a request tagged with this presenter's tag and screen and enqueues it
 * under INTERFACE_382. The shared request machinery then calls onResponse, onError or
 * onConnectivityError. A 382 reply is cast and passed to the view only while one is attached, and
 * connectivity failures always show the no-internet dialog.
 */
package com.raltevo.android.vhbuildertools.pie;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.elvevo.app.fragments.perut_hiyuvim.PerutHiyuvimCategoryFragment.PerutHiyuvimCategoryPresenter;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.response.Interface382Response;

public class PerutCategoryPresenter extends BasePresenter {

    public PerutCategoryPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(Screen screen, InterfaceId interfaceId, VolleyError error, Object extra) {
        // Only INTERFACE_382 and INTERFACE_406 failures show the service error dialog; errors for
        // any other id are swallowed with no feedback to the user.
        switch (interfaceId) {
            case INTERFACE_382:
            case INTERFACE_406:
                ErrorDialogHandler.getInstance().showServiceError(error, false);
                break;
            default:
                break;
        }

    }

    @Override
    public void onConnectivityError(Screen screen, InterfaceId interfaceId, Object extra) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(Screen screen, InterfaceId interfaceId, T response, Object extra) {
        if (isViewAttached()) {
            switch (interfaceId) {
                case INTERFACE_382:
                    Interface382Response enter382 = (Interface382Response) response;
                    getCategoryFragment().deliverResponse(enter382);
                    break;
            }
        }
    }

    /**
     * Casts the generic view to the category type, so the view passed to the constructor must
     * implement PerutHiyuvimCategoryPresenter or this throws ClassCastException.
     */
    protected PerutHiyuvimCategoryPresenter getCategoryFragment() {
        return (PerutHiyuvimCategoryPresenter) getView();
    }

    public void requestCategories(Interface382Request request) {
        GsonRequest gsonRequest =
                ServiceRequests.requestInterface382(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_382);
    }
}
