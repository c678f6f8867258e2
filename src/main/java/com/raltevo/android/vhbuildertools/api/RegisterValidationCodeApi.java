package com.raltevo.android.vhbuildertools.api;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.register_validation_code1.RegisterValidationCodePresenter;
import com.elvevo.app.models.requests.Interface328Request;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.response.Interface328Response;
import com.elvevo.app.models.response.Interface334Response;

/**
 * Request helper that RegisterValidationCodePresenter builds around itself: sends interfaces 328, 334 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class RegisterValidationCodeApi extends BasePresenter {

    public RegisterValidationCodeApi(com.raltevo.android.vhbuildertools.Sf.b baseView) {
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
            case INTERFACE_328:
                getPresenter().handleCodeResponse((Interface328Response) response);
                break;
            case INTERFACE_334:
                getPresenter().handleResendResponse((Interface334Response) response);
                break;
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected RegisterValidationCodePresenter getPresenter() {
        return (RegisterValidationCodePresenter) getView();
    }

    public void validateCode(Interface328Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface328(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_328);
    }

    public void requestNewCode(Interface334Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface334(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_334);
    }
}
