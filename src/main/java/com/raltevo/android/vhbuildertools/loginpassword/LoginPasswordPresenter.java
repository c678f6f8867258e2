/*
 * Sends the login screen's two service calls, 305 and 335, and passes their replies to the login
 * password view. Each request method builds a GsonRequest through ServiceRequests and queues it on
 * RequestManager. onResponse casts each reply by its tag, and failures open an error dialog.
 */
package com.raltevo.android.vhbuildertools.loginpassword;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;

public class LoginPasswordPresenter extends BasePresenter {

    public LoginPasswordPresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId tag, VolleyError error, Object data) {
        // Shows the service error dialog for every tag, with no check on the tag or on whether the
        // view is attached.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId tag, Object data) {
        // Any connectivity failure opens the no-internet dialog instead.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId tag, T data, Object payload) {
        // The 305 reply goes to handleLoginResponse and the 335 reply goes to
        // handleDetailsResponse. Other tags are ignored.
        switch (tag) {
            case INTERFACE_305:
                Interface305Response response305 = (Interface305Response) data;
                getLoginPasswordView().handleLoginResponse(response305);
                break;
            case INTERFACE_335:
                Interface335Response response335 = (Interface335Response) data;
                getLoginPasswordView().handleDetailsResponse(response335);
                break;
        }
    }

    /**
     * Casts getView() to the login password view. An object of another type throws
     * ClassCastException here.
     */
    protected com.elvevo.app.fragments.login.login_password.LoginPasswordPresenter getLoginPasswordView() {
        return (com.elvevo.app.fragments.login.login_password.LoginPasswordPresenter) getView();
    }

    public void requestInterface305(Interface305Request interface305Request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface305(getTag(), getScreen(), interface305Request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_305);
    }

    /**
     * Follows the same pattern as requestInterface305. It is tagged INTERFACE_335, so onResponse
     * routes the reply to handleDetailsResponse.
     */
    public void requestInterface335(Interface335Request interface335Request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface335(getTag(), getScreen(), interface335Request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_335);
    }
}
