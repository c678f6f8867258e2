/*
 * Builds the 425 request through ServiceRequests with this module's request tag and screen and
 * enqueues it with RequestManager. The answer comes back through onResponse, which casts getView()
 * to DamagedCardPresenter and passes the typed response to handleResponse.
 */
package com.raltevo.android.vhbuildertools.Sc;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_damaged_card.DamagedCardPresenter;
import com.elvevo.app.models.requests.Interface425Request;
import com.elvevo.app.models.response.Interface425Response;

/**
 * Request module of DamagedCardPresenter: sends 425 and hands its answer to the presenter. Service and
 * connection errors show the shared error dialogs.
 */
public class DamagedCardRequests extends BasePresenter {

    public DamagedCardRequests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    /**
     * INTERFACE_425 here is the id that onResponse checks, so changing one means changing the
     * other.
     */
    public void requestReplacement(Interface425Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface425(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_425);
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
        // Compared with ==, so a null or other interface id is ignored without an exception. The
        // cast assumes a 425 answer was parsed as Interface425Response.
        if (interfaceId == InterfaceId.INTERFACE_425) {
            getPresenter().handleResponse((Interface425Response) response);
        }
    }

    protected DamagedCardPresenter getPresenter() {
        return (DamagedCardPresenter) getView();
    }
}
