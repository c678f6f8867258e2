/*
 * The presenter calls sendRegisterRequest or sendProfileTakanonRequest, and each builds a
 * GsonRequest with this helper's tag and screen and queues it under its interface id. onResponse
 * then routes on that id, passing a 329 reply to onLoginResponse and a 372 reply to
 * onProfileResponse. Failures of either request end in the error dialogs and never reach the
 * presenter.
 */
package com.raltevo.android.vhbuildertools.network;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.register_username_pwd.RegisterUserNamePwdPresenter;
import com.elvevo.app.models.requests.Interface329Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.Interface329Response;
import com.elvevo.app.models.response.Interface372Response;

/**
 * Request helper that RegisterUserNamePwdPresenter builds around itself: sends interfaces 329, 372 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class RegisterUserNamePwdRequester extends BasePresenter {

    /**
     * baseView must be a RegisterUserNamePwdPresenter. getPresenter casts it back, so any other
     * view fails with ClassCastException on the first reply.
     */
    public RegisterUserNamePwdRequester(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // The same service-error dialog is shown for every interface, and the presenter gets no
        // failure callback.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // A lost connection also shows only a dialog, without telling the presenter.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            case INTERFACE_329:
                getPresenter().onLoginResponse((Interface329Response) response);
                break;
            case INTERFACE_372:
                getPresenter().onProfileResponse((Interface372Response) response);
                break;
            // Replies for any other interface id are dropped.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected RegisterUserNamePwdPresenter getPresenter() {
        return (RegisterUserNamePwdPresenter) getView();
    }

    public void sendRegisterRequest(Interface329Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface329(getTag(), getScreen(), request);
        // The id queued here must match the INTERFACE_329 case, which casts the reply to
        // Interface329Response.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_329);
    }

    public void sendProfileTakanonRequest(Interface372Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface372(getTag(), getScreen(), request);
        // The request is queued under INTERFACE_372 so its reply reaches onProfileResponse.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
    }
}
