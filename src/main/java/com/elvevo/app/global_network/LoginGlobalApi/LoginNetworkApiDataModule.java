package com.elvevo.app.global_network.LoginGlobalApi;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Data module that ScreenFactory builds for Screen.GLOBAL_LOGIN_NETWORK_API. Nothing sends an app
 * interface through it (no caller asks for that screen), so, like DemoDetailPresenter, its request
 * module is the no-op handler. Kept apart from SecuredTouchApi.GlobalNetworkApiDataModule.
 */
public class LoginNetworkApiDataModule extends b {

    public LoginNetworkApiDataModule(String flowId) {
        super(flowId);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.GLOBAL_LOGIN_NETWORK_API;
    }

    @Override
    protected NoOpInterface360Handler createRequestModule() {
        return new NoOpInterface360Handler(this);
    }
}
