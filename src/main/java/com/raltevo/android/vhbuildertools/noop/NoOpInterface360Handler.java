/*
 * Presenter that reacts to the interface-360 callbacks with almost nothing: service errors and
 * responses are dropped, and only a connectivity error produces visible output, the no-internet
 * dialog.
 */
package com.raltevo.android.vhbuildertools.noop;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
public class NoOpInterface360Handler extends BasePresenter {
    public NoOpInterface360Handler(final com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(final ScreenFactory.Screen screen, final InterfaceId interfaceId, final VolleyError requestError, final Object caller2) {

    }

    @Override
    public void onConnectivityError(final ScreenFactory.Screen screen, final InterfaceId interfaceId, final Object caller2) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(final ScreenFactory.Screen screen, final InterfaceId interfaceId, final T responseObj, final Object caller2) {

    }

}
