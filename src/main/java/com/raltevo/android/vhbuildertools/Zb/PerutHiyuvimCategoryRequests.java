/*
 * Sends the 382 request of the spending-by-category screen and routes what comes back. j enqueues
 * the request through RequestManager, tagged with this module's request tag and screen, and the
 * answer arrives in the overridden callbacks: a 382 answer goes to the presenter, a service
 * failure shows the service-error dialog and a lost connection shows the no-internet dialog.
 */
package com.raltevo.android.vhbuildertools.Zb;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.perut_hiyuvim.PerutHiyuvimCategoryFragment.PerutHiyuvimCategoryPresenter;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.response.Interface382Response;

/**
 * Request module of the spending-by-category screen (PerutHiyuvimCategoryPresenter.createRequestModule()): sends
 * 382 for one category and hands the reply to the presenter's deliverResponse.
 */
public class PerutHiyuvimCategoryRequests extends BasePresenter {

    public PerutHiyuvimCategoryRequests(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    /**
     * Casts whatever view the base class holds, so a view of any other type fails here with
     * ClassCastException.
     */
    protected PerutHiyuvimCategoryPresenter getPresenter() {
        return (PerutHiyuvimCategoryPresenter) getView();
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object sender) {
        // Shows the same dialog for every interface id, not only 382.
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object sender) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object sender) {
        // An answer for any other interface id is dropped without a call to the presenter.
        if (interfaceId == InterfaceId.INTERFACE_382) {
            getPresenter().deliverResponse((Interface382Response) response);
        }
    }

    /**
     * The request carries this module's tag and screen, which are what the 382 answer is matched
     * against when it comes back to onResponse.
     */
    public void j(Interface382Request request) {
        RequestManager.getInstance().enqueueRequest(
                ServiceRequests.requestInterface382(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_382);
    }
}
