/*
 * Handles the login screen's service calls by building interface 305 and 335 requests and
 * enqueuing them on the shared request manager. Callbacks then return to the attached login view.
 * Successful responses are dispatched by interface id to the matching typed handler on the view,
 * including 338, which is not sent from here. Service errors show an error dialog only while a
 * view is attached, whereas connectivity failures show a no-internet dialog with no view check.
 */
package com.raltevo.android.vhbuildertools.ma;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.login.login_username_password_id.LoginUsernamePasswordIdPresenter;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;

public class LoginInterfacePresenter extends BasePresenter {
    public LoginInterfacePresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override // com.raltevo.android.vhbuildertools.presenter.BasePresenter
    public void onError(Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object obj) {
        if (isViewAttached()) {
            ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.presenter.BasePresenter
    public void onConnectivityError(Screen screen, InterfaceId interfaceId, Object obj) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override // com.raltevo.android.vhbuildertools.presenter.BasePresenter
    public <T> void onResponse(Screen screen, InterfaceId interfaceId, T t, Object obj) {
        // The untyped response is cast according to its id. For example, an INTERFACE_335 callback
        // must carry an Interface335Response or the cast throws ClassCastException. Ids with no
        // case are ignored.
        switch (interfaceId) {
            case INTERFACE_305:
                getLoginView().handleInterface305Response((Interface305Response) t);
                break;
            case INTERFACE_335:
                getLoginView().handleInterface335Response((Interface335Response) t);
                break;
            case INTERFACE_338:
                getLoginView().handleInterface338Response((Interface338Response) t);
                break;
            default:
                break;
        }
    }

    /**
     * Casts the base view to the login view type, which throws ClassCastException if a view of
     * another type was attached.
     */
    protected LoginUsernamePasswordIdPresenter getLoginView() {
        return (LoginUsernamePasswordIdPresenter) getView();
    }

    /**
     * Builds the request with this presenter's tag and screen, then enqueues it under
     * INTERFACE_305, the same id the response switch handles.
     */
    public void sendInterface305Request(Interface305Request interface305Request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface305(getTag(), getScreen(), interface305Request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_305);
    }

    /**
     * Same flow as the 305 sender, under INTERFACE_335.
     */
    public void sendInterface335Request(Interface335Request interface335Request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface335(getTag(), getScreen(), interface335Request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_335);
    }
}
