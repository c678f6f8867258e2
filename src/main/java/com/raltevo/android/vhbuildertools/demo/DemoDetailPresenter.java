package com.raltevo.android.vhbuildertools.demo;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Presenter that ScreenFactory builds for Screen.DEMO_DETAIL. The screen sends no requests of its
 * own, so its request module is the no-op handler.
 */
public class DemoDetailPresenter extends b {

    public DemoDetailPresenter(String flowId) {
        super(flowId);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.DEMO_DETAIL;
    }

    @Override
    protected NoOpInterface360Handler createRequestModule() {
        return new NoOpInterface360Handler(this);
    }
}
