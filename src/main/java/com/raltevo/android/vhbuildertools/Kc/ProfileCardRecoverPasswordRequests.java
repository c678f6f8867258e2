/*
 * Three send methods, requestPassword for 124, requestPhoneCode for 421 and validatePhoneCode for
 * 423, each build a GsonRequest through ServiceRequests with this module's request tag and screen.
 * Each then enqueues it on the shared RequestManager under its interface id. onResponse switches
 * on that id to cast the reply and hand it to the matching handler of the attached
 * ProfileCardRecoverPasswordDataModule. Nothing here enforces that a code is sent before it is
 * checked, and failures only show dialogs.
 */
package com.raltevo.android.vhbuildertools.Kc;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_card_recover_password.ProfileCardRecoverPasswordDataModule;
import com.elvevo.app.models.requests.Interface124Request;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.response.Interface423Response;

/**
 * Request module of the PIN recovery screen: 124 (the PIN), 421 and 423 (phone OTP send and check).
 */
public class ProfileCardRecoverPasswordRequests extends BasePresenter {

    public ProfileCardRecoverPasswordRequests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    /**
     * Sends 124; its reply goes to handlePasswordResponse.
     */
    public void requestPassword(Interface124Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface124(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_124);
    }

    /**
     * Sends 421; its reply goes to handlePhoneResponse.
     */
    public void requestPhoneCode(Interface421Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface421(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_421);
    }

    /**
     * Sends 423; its reply goes to handleValidateResponse.
     */
    public void validatePhoneCode(Interface423Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface423(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_423);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Failures of any of the three requests show the same dialog, and the handlers below are
        // not called.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each case casts to the response type of the id it matches, so the id given at enqueue
        // time decides the cast.
        switch (interfaceId) {
            case INTERFACE_124:
                getPresenter().handlePasswordResponse((Interface124Response) response);
                break;
            case INTERFACE_421:
                getPresenter().handlePhoneResponse((Interface421Response) response);
                break;
            case INTERFACE_423:
                getPresenter().handleValidateResponse((Interface423Response) response);
                break;
            default:
                // Other ids are ignored.
                break;
        }
    }

    protected ProfileCardRecoverPasswordDataModule getPresenter() {
        // The attached view must be a ProfileCardRecoverPasswordDataModule, or this cast throws
        // ClassCastException.
        return (ProfileCardRecoverPasswordDataModule) getView();
    }
}
