/*
 * Drives the username and password screen's server calls. Each submit method builds a Gson request
 * for one numbered interface from the request object, this presenter's request tag and its screen.
 * It then enqueues that request on the shared RequestManager under the interface's id. onResponse
 * switches on the id, casts the payload to the matching response type and forwards it to a
 * dedicated handler on the attached LoginUserNamePasswordPresenter. Service errors and
 * connectivity failures show a dialog through the ErrorDialogHandler singleton, whatever the id.
 */
package com.raltevo.android.vhbuildertools.login2;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.login_username_password.LoginUserNamePasswordPresenter;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;

/**
 * Presenter for the username and password login screen.
 */
public class LoginPresenter extends BasePresenter {

    public LoginPresenter(com.raltevo.android.vhbuildertools.Sf.b presentable) {
        super(presentable);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object sender) {
        // Unlike the response path, no interface id is checked here, so a failure from any call
        // raises the same service-error dialog.
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object sender) {
        // Shows the no-internet dialog no matter which call failed.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object sender) {
        // Each case pairs one id with its response class and view handler. For example, an
        // INTERFACE_335 payload is cast to Interface335Response and passed to handleLoginResponse.
        // Ids with no case leave the view untouched.
        switch (interfaceId) {
            case INTERFACE_305: {
                // A payload whose class does not match its id throws ClassCastException at this
                // cast and at each cast below.
                Interface305Response success = (Interface305Response) response;
                getLoginView().handleUserDetailsResponse(success);
                break;
            }
            case INTERFACE_335: {
                Interface335Response success = (Interface335Response) response;
                getLoginView().handleLoginResponse(success);
                break;
            }
            case INTERFACE_338: {
                Interface338Response success = (Interface338Response) response;
                getLoginView().handleRegistrationResponse(success);
                break;
            }
            case INTERFACE_421: {
                Interface421Response success = (Interface421Response) response;
                getLoginView().handleUpdatePhoneResponse(success);
                break;
            }
            case INTERFACE_423: {
                Interface423Response success = (Interface423Response) response;
                getLoginView().handleValidatePhoneResponse(success);
                break;
            }
        }
    }

    protected LoginUserNamePasswordPresenter getLoginView() {
        // Every response case relies on this cast, so the attached view must be a
        // LoginUserNamePasswordPresenter or handling throws ClassCastException.
        return (LoginUserNamePasswordPresenter) getView();
    }

    public void submitInterface305(Interface305Request request) {
        // The four submit methods share one pattern: ServiceRequests builds the request from the
        // tag and screen, and enqueueRequest files it under the id. That id must match the
        // onResponse case that should handle the reply.
        GsonRequest gsonRequest = ServiceRequests.requestInterface305(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_305);
    }

    public void submitInterface335(Interface335Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface335(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_335);
    }

    public void submitInterface421(Interface421Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface421(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_421);
    }

    public void submitInterface423(Interface423Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface423(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_423);
    }
}
