/*
 * j builds a 121 GsonRequest through ServiceRequests with this module's request tag and screen and
 * enqueues it on the shared RequestManager under INTERFACE_121. onResponse then casts the reply
 * and passes it to the presenter's handleResponse. Service and connectivity failures only show
 * dialogs and never reach the presenter.
 */
package com.raltevo.android.vhbuildertools.E6;

import com.android.volley.VolleyError;
import com.elvevo.app.fragments.benefits.benefit_pass_id.BenefitPassIdPresenter;
import com.elvevo.app.models.requests.Interface121Request;
import com.elvevo.app.models.response.Interface121Response;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Request module of the pass-by-id screen: sends 121 and hands the reply to its presenter.
 */
public class BenefitPassIdRequests extends BasePresenter {

    public BenefitPassIdRequests(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    protected BenefitPassIdPresenter getPresenter() {
        // Throws ClassCastException unless the attached view is a BenefitPassIdPresenter.
        return (BenefitPassIdPresenter) getView();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        switch (interfaceId) {
            case INTERFACE_121:
                getPresenter().handleResponse((Interface121Response) response);
                break;
            // Replies under any other id are dropped.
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
     * The id given to enqueueRequest must match the INTERFACE_121 case in onResponse, or the reply
     * would be ignored.
     */
    public void j(Interface121Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface121(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_121);
    }
}
