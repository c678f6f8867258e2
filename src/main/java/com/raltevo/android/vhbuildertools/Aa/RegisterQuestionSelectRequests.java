package com.raltevo.android.vhbuildertools.Aa;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
/**
 * Request helper that RegisterQuestionSelectPresenter builds around itself (createRequestModule()). The question
 * list screen sends no request of its own (the questions come from the previous screen), so only
 * the service and connectivity error dialogs apply.
 */
public class RegisterQuestionSelectRequests extends BasePresenter {

    public RegisterQuestionSelectRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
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
        // No request is sent from this screen, so no reply is routed.
    }
}
