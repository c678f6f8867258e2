/*
 * Defines a presenter whose error, connectivity and response callbacks all do nothing, so results
 * routed to it never reach the view it wraps.
 */
package com.raltevo.android.vhbuildertools.m7;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.raltevo.android.vhbuildertools.api.InterfaceId;

public class NoOpListener extends BasePresenter {
    /**
     * Passes the view straight to the base presenter and keeps no state of its own.
     */
    public NoOpListener(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override // com.raltevo.android.vhbuildertools.presenter.BasePresenter
    public void onError(Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object obj) {
    }

    @Override // com.raltevo.android.vhbuildertools.presenter.BasePresenter
    public void onConnectivityError(Screen screen, InterfaceId interfaceId, Object obj) {
    }

    @Override // com.raltevo.android.vhbuildertools.presenter.BasePresenter
    public <T> void onResponse(Screen screen, InterfaceId interfaceId, T t, Object obj) {
    }
}
