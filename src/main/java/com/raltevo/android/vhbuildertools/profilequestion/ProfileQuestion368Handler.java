/*
 * Connects the profile question update view to service call 368. sendProfileQuestionRequest builds
 * a GsonRequest from this presenter's tag and screen and enqueues it under INTERFACE_368. A reply
 * for that id is cast and passed to the view's handleResponse. Errors and lost connectivity open
 * dialogs through the ErrorDialogHandler singleton.
 */
package com.raltevo.android.vhbuildertools.profilequestion;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.elvevo.app.fragments.profile.profile_question_update.ProfileQuestionUpdatePresenter;
import com.elvevo.app.models.requests.Interface368Request;
import com.elvevo.app.models.response.Interface368Response;

public class ProfileQuestion368Handler extends BasePresenter {

    public ProfileQuestion368Handler(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {

        // Unlike the response callback, this shows the service error dialog for any interface id,
        // and it does not check whether a view is still attached.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(Screen screen, InterfaceId interfaceId, Object extras) {

        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(Screen screen, InterfaceId interfaceId, T response, Object extras) {

        switch (interfaceId) {
            case INTERFACE_368:
                // The cast assumes every INTERFACE_368 reply is an Interface368Response; any other
                // type throws ClassCastException.
                Interface368Response response368 = (Interface368Response) response;

                getFragment().handleResponse(response368);
                break;
        }
    }

    /**
     * getView() is cast on every call, so a view of any type other than
     * ProfileQuestionUpdatePresenter makes each forwarded response throw ClassCastException.
     */
    protected ProfileQuestionUpdatePresenter getFragment() {
        return (ProfileQuestionUpdatePresenter) getView();
    }

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    public void sendProfileQuestionRequest(Interface368Request request) {

        GsonRequest gsonRequest = ServiceRequests.requestInterface368(getTag(), getScreen(), request);
        // The request is enqueued under INTERFACE_368, the only id onResponse handles.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_368);
    }
}
