/*
 * Sends the 424 and 421 requests through the shared RequestManager and passes each parsed answer
 * to the UpdatePhoneNumberValidatePresenter that is this helper's view. The view given to the
 * constructor must be that presenter, because getPresenter casts getView() to it. Service and
 * connectivity failures go to ErrorDialogHandler dialogs, and the presenter is not called for them
 * here.
 */
package com.raltevo.android.vhbuildertools.repositories;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.update_phone_number_validate.UpdatePhoneNumberValidatePresenter;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface424Request;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface424Response;

/**
 * Request helper that UpdatePhoneNumberValidatePresenter builds around itself: sends interfaces 424, 421 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class UpdatePhoneNumberValidateRepository extends BasePresenter {

    public UpdatePhoneNumberValidateRepository(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // The presenter gets no callback for a failed request; the dialog is the only reaction
        // here.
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
            case INTERFACE_424:
                getPresenter().onValidateResponse((Interface424Response) response);
                break;
            case INTERFACE_421:
                getPresenter().onSendCodeResponse((Interface421Response) response);
                break;
            // Answers for any other interface are ignored.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected UpdatePhoneNumberValidatePresenter getPresenter() {
        // Throws ClassCastException when the view passed to the constructor is any other type.
        return (UpdatePhoneNumberValidatePresenter) getView();
    }

    public void sendValidateRequest(Interface424Request request) {
        // Built with this helper's tag and screen, and queued under INTERFACE_424, the id
        // onResponse switches on to pick the presenter's handler.
        GsonRequest gsonRequest = ServiceRequests.requestInterface424(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_424);
    }

    public void sendCodeRequest(Interface421Request request) {
        // Same as sendValidateRequest, but queued under INTERFACE_421 so the answer reaches
        // onSendCodeResponse.
        GsonRequest gsonRequest = ServiceRequests.requestInterface421(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_421);
    }
}
