package com.raltevo.android.vhbuildertools.presenter;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Base of the request modules that a screen presenter builds around itself (Sf.b.createRequestModule()). It sends
 * requests under the presenter's key and screen, and RequestManager hands it their results through
 * onError, onConnectivityError and onResponse, which each module routes back to its presenter.
 */
public abstract class BasePresenter implements RequestManager.KeyedListener {

    private final b presenter;

    public BasePresenter(b presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter this module works for.
     */
    protected b getView() {
        return presenter;
    }

    public boolean isViewAttached() {
        return presenter.l();
    }

    public ScreenFactory.Screen getScreen() {
        return presenter.getScreen();
    }

    /**
     * The key requests are sent under; RequestManager finds this module by it.
     */
    public String getRequestTag() {
        return presenter.getTag();
    }

    public String getTag() {
        return getRequestTag();
    }

    @Override
    public String getKey() {
        return getRequestTag();
    }

    public void register() {
        RequestManager.getInstance().registerListener(this);
    }

    public void unregister() {
        RequestManager.getInstance().unregisterListener(getKey());
    }
}
