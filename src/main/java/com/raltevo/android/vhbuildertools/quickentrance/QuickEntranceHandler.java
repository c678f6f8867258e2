/*
 * Request module for the quick entrance validation flow. requestInterface360 and
 * requestInterface361 build Gson requests through ServiceRequests with this module's tag and
 * screen, and enqueue them on RequestManager. onResponse hands successful 334, 360 and 361
 * responses to the matching method of the QuickEntranceValidationPresenter passed as its view.
 * Service and connectivity errors are shown through ErrorDialogHandler whatever the id.
 */
package com.raltevo.android.vhbuildertools.quickentrance;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.elvevo.app.fragments.login.quick_enterance_validation.QuickEntranceValidationPresenter;
import com.elvevo.app.models.requests.Interface360Request;
import com.elvevo.app.models.requests.Interface361Request;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.models.response.Interface361Response;

public class QuickEntranceHandler extends BasePresenter {

    public QuickEntranceHandler(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId id, VolleyError error, Object extras) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId id, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId id, T successObject, Object extras) {
        // Each case casts successObject to the response type of its id, so the object must match
        // the id; other ids are ignored.
        switch (id) {
            case INTERFACE_334:
                Interface334Response identifyResponse = (Interface334Response) successObject;
                getQuickEntranceView().onIdentifyResponse(identifyResponse);
                break;
            case INTERFACE_360:
                Interface360Response sendCodeResponse = (Interface360Response) successObject;
                getQuickEntranceView().onSendCodeResponse(sendCodeResponse);
                break;
            case INTERFACE_361:
                Interface361Response validateResponse = (Interface361Response) successObject;
                getQuickEntranceView().onValidateResponse(validateResponse);
                break;
        }
    }

    /**
     * The constructor's view must be a QuickEntranceValidationPresenter, or this cast throws
     * ClassCastException.
     */
    protected QuickEntranceValidationPresenter getQuickEntranceView() {
        return (QuickEntranceValidationPresenter) getView();
    }

    public void requestInterface360(Interface360Request request) {
        GsonRequest interface360Request = ServiceRequests.requestInterface360(getTag(), getScreen(), request);
        // Enqueued under INTERFACE_360, the id onResponse switches on to reach onSendCodeResponse.
        RequestManager.getInstance().enqueueRequest(interface360Request, InterfaceId.INTERFACE_360);
    }

    public void requestInterface361(Interface361Request request) {
        GsonRequest interface361Request = ServiceRequests.requestInterface361(getTag(), getScreen(), request);
        // Enqueued under INTERFACE_361, whose success onResponse passes to onValidateResponse.
        RequestManager.getInstance().enqueueRequest(interface361Request, InterfaceId.INTERFACE_361);
    }

}
