package com.raltevo.android.vhbuildertools.ua;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.recover_answers.RecoverAnswersPresenter;
import com.elvevo.app.models.requests.Interface332Request;
import com.elvevo.app.models.response.Interface332Response;

/**
 * Request helper that RecoverAnswersPresenter builds around itself (createRequestModule()): sends interface 332 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class RecoverAnswersRequests extends BasePresenter {

    public RecoverAnswersRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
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
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            case INTERFACE_332:
                getPresenter().handleResponse((Interface332Response) response);
                break;
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected RecoverAnswersPresenter getPresenter() {
        return (RecoverAnswersPresenter) getView();
    }

    public void j(Interface332Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface332(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_332);
    }
}
