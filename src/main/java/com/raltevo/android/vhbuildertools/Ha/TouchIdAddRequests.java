/*
 * Six send methods, j through o, cover the interfaces 305, 338, 345, 362, 372 and 384 in that
 * order. Each builds a GsonRequest through ServiceRequests with this helper's tag and screen and
 * enqueues it on the shared RequestManager under the matching interface id. onResponse switches on
 * that id to cast the reply and call the presenter's handleInterfaceNNNResponse of the same
 * number. The helper keeps no state of its own, so any order in which the calls must be made is
 * left to the presenter. Failures show only dialogs, and the presenter is not called.
 */
package com.raltevo.android.vhbuildertools.Ha;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddPresenter;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface384Request;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface384Response;

/**
 * Request helper that TouchIdAddPresenter builds around itself (createRequestModule()): sends interfaces 305, 338, 345, 362, 372, 384 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class TouchIdAddRequests extends BasePresenter {

    public TouchIdAddRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // A failure of any of the six requests shows the same service-error dialog; interfaceId
        // and tag are not used.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // No-connection failures likewise only show the dialog.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            // The cast relies on the id given at enqueue time; a request sent under the wrong id
            // would fail here with ClassCastException.
            case INTERFACE_305:
                getPresenter().handleInterface305Response((Interface305Response) response);
                break;
            case INTERFACE_338:
                getPresenter().handleInterface338Response((Interface338Response) response);
                break;
            case INTERFACE_345:
                getPresenter().handleInterface345Response((Interface345Response) response);
                break;
            case INTERFACE_362:
                getPresenter().handleInterface362Response((Interface362Response) response);
                break;
            case INTERFACE_372:
                getPresenter().handleInterface372Response((Interface372Response) response);
                break;
            case INTERFACE_384:
                getPresenter().handleInterface384Response((Interface384Response) response);
                break;
            // A reply under any id not listed above is ignored.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected TouchIdAddPresenter getPresenter() {
        // Throws ClassCastException if the attached view is not a TouchIdAddPresenter.
        return (TouchIdAddPresenter) getView();
    }

    /**
     * Sends 305; the reply goes to handleInterface305Response.
     */
    public void j(Interface305Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface305(getTag(), getScreen(), request);
        // Enqueued without waiting; the result arrives later through onResponse, onError or
        // onConnectivityError.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_305);
    }

    /**
     * Sends 338; the reply goes to handleInterface338Response.
     */
    public void k(Interface338Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface338(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_338);
    }

    /**
     * Sends 345; the reply goes to handleInterface345Response.
     */
    public void l(Interface345Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface345(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_345);
    }

    /**
     * Sends 362; the reply goes to handleInterface362Response.
     */
    public void m(Interface362Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface362(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_362);
    }

    /**
     * Sends 372; the reply goes to handleInterface372Response.
     */
    public void n(Interface372Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface372(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
    }

    /**
     * Sends 384; the reply goes to handleInterface384Response.
     */
    public void o(Interface384Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface384(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_384);
    }
}
