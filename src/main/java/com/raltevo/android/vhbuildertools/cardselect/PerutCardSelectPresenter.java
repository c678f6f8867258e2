package com.raltevo.android.vhbuildertools.cardselect;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Presenter that ScreenFactory builds for Screen.PERUT_HIYUVIM_CARD_SELECT, the card choice of the
 * transactions screens. The cards come from the session's 382 answer (CardSelectionAdapter), so the
 * screen sends no requests of its own and, like DemoDetailPresenter, uses the no-op handler.
 */
public class PerutCardSelectPresenter extends b {

    public PerutCardSelectPresenter(String flowId) {
        super(flowId);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.PERUT_HIYUVIM_CARD_SELECT;
    }

    @Override
    protected NoOpInterface360Handler createRequestModule() {
        return new NoOpInterface360Handler(this);
    }
}
