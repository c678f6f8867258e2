/*
 * Sends request 336 through RequestManager and routes its outcome to the attached view. A 336
 * response goes to the view's handleAgreeResponse. A service error opens the error dialog only
 * while a view is attached, and a connectivity error opens the no-internet dialog in every case.
 */
package com.raltevo.android.vhbuildertools.takanon;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.takanon_changes_agree.TakanonChangesAgreePresenter;
import com.elvevo.app.models.requests.Interface336Request;
import com.elvevo.app.models.response.Interface336Response;

public class TakanonChangesPresenter extends BasePresenter {
    public TakanonChangesPresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    /**
     * Casts getView() to TakanonChangesAgreePresenter, so a view of any other type fails with
     * ClassCastException.
     */
    protected TakanonChangesAgreePresenter getTakanonView() {
        return (TakanonChangesAgreePresenter) getView();
    }

    public void sendInterface336(Interface336Request interface336Request) {
        RequestManager.getInstance().enqueueRequest(ServiceRequests.requestInterface336(getTag(), getScreen(), interface336Request), InterfaceId.INTERFACE_336);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object obj) {
        if (isViewAttached()) {
            ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
        }
    }

    /**
     * Unlike onError, this does not check isViewAttached, so the dialog appears even after the
     * view has detached.
     */
    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object obj) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T t, Object obj) {
        // Responses are dropped when no view is attached; only INTERFACE_336 is handled and every
        // other id falls to the empty default.
        if (isViewAttached()) {
            switch (interfaceId) {
                case INTERFACE_336:
                    getTakanonView().handleAgreeResponse((Interface336Response) t);
                    break;
                default:
                    break;
            }
        }
    }
}
