package com.elvevo.app.global_network.SecuredTouchApi;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Data module that ScreenFactory builds for Screen.GLOBAL_NETWORK_API. Nothing sends an app
 * interface through it (no caller asks for that screen), so, like DemoDetailPresenter, its request
 * module is the no-op handler. Kept apart from LoginGlobalApi.LoginNetworkApiDataModule.
 */
public class GlobalNetworkApiDataModule extends b {

    public GlobalNetworkApiDataModule(String flowId) {
        super(flowId);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.GLOBAL_NETWORK_API;
    }

    @Override
    protected NoOpInterface360Handler createRequestModule() {
        return new NoOpInterface360Handler(this);
    }
}
