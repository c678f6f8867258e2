/*
 * Presenter whose only reaction to network results is to show the no-internet dialog on
 * connectivity errors; Volley errors and successful responses are ignored.
 */
package com.raltevo.android.vhbuildertools.loadingstate;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
public class LoadingIndicatorListener  extends BasePresenter {

    public LoadingIndicatorListener(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    /**
     * Left empty, so request failures produce no dialog or other reaction from this presenter.
     */
    @Override
    public void onError(ScreenFactory.Screen interfaceTag, InterfaceId interfaceId, VolleyError source, Object serviceInterface) {

    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen interfaceTag, InterfaceId interfaceId, Object serviceError) {
       // Goes through the shared ErrorDialogHandler instance, so the no-internet dialog is shown
       // by that handler rather than by this presenter's view.
       ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    /**
     * Responses of every type are dropped; the body is empty.
     */
    @Override
    public <T> void onResponse(ScreenFactory.Screen interfaceTag, InterfaceId interfaceId, T eventObject, Object data) {

    }
}
