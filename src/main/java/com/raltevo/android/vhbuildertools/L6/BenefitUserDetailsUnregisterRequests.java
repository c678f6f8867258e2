/*
 * j builds a 120 GsonRequest through ServiceRequests with this module's request tag and screen and
 * enqueues it on the shared RequestManager under INTERFACE_120. onResponse matches that id, casts
 * the reply to Interface120Response and passes it to the presenter's onUnregisterResponse. Service
 * and connectivity failures show dialogs only, so the presenter gets no callback for them.
 */
package com.raltevo.android.vhbuildertools.L6;

import com.android.volley.VolleyError;
import com.elvevo.app.fragments.benefits.benefit_user_details_unregister.BenefitUserDetailsUnregisterPresenter;
import com.elvevo.app.models.requests.Interface120Request;
import com.elvevo.app.models.response.Interface120Response;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Request module of the guest user-details screen: sends 120 and hands the reply to its presenter.
 */
public class BenefitUserDetailsUnregisterRequests extends BasePresenter {

    public BenefitUserDetailsUnregisterRequests(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    protected BenefitUserDetailsUnregisterPresenter getPresenter() {
        // Throws ClassCastException unless the attached view is a
        // BenefitUserDetailsUnregisterPresenter.
        return (BenefitUserDetailsUnregisterPresenter) getView();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        switch (interfaceId) {
            case INTERFACE_120:
                getPresenter().onUnregisterResponse((Interface120Response) response);
                break;
            // Replies under other ids are ignored.
            default:
                break;
        }
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    /**
     * This is the only method that sends anything; each call enqueues a new 120 request, with no
     * check for one already pending.
     */
    public void j(Interface120Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface120(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_120);
    }
}
