/*
 * Presenter for the update-email screen. requestEmailUpdate enqueues an interface-433 request. A
 * successful response is cast and passed to the fragment's handleResponse. On any error or lost
 * connection it shows the matching shared dialog and then asks the fragment to revert its
 * checkbox, undoing the change the user made before the call.
 */
package com.raltevo.android.vhbuildertools.updateemail;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface433Request;
import com.elvevo.app.models.response.Interface433Response;

public class UpdateEmailPresenter extends BasePresenter {
    public UpdateEmailPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError err, Object data) {
        // The dialog is shown before the checkbox is reverted. This applies to every interface id,
        // not only 433.
        ErrorDialogHandler.getInstance().showServiceError(err, false);
        getFragment().revertCheckbox();
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object data) {
        // The checkbox is reverted here too, so the screen state matches the failed request.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        getFragment().revertCheckbox();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object data) {
        // Only INTERFACE_433 responses reach the fragment; any other id is ignored.
        switch (interfaceId) {
            case INTERFACE_433: {
                Interface433Response interface433Response = (Interface433Response) response;
                getFragment().handleResponse(interface433Response);
            }
            break;
        }
    }

    protected com.elvevo.app.fragments.profile.UpdateEmailFragment.UpdateEmailPresenter getFragment() {
        // Throws ClassCastException if the view is not an
        // com.elvevo.app.fragments.profile.UpdateEmailFragment.UpdateEmailPresenter.
        return (com.elvevo.app.fragments.profile.UpdateEmailFragment.UpdateEmailPresenter) getView();
    }

    /**
     * Tagged with this presenter's request tag and screen so results come back through the
     * callbacks above with INTERFACE_433.
     */
    public void requestEmailUpdate(Interface433Request reqBody) {
        GsonRequest request = ServiceRequests.requestInterface433(getRequestTag(), getScreen(), reqBody);
        RequestManager.getInstance().enqueueRequest(request, InterfaceId.INTERFACE_433);
    }
}
