/*
 * Presenter for the PROFILE_TAKANON screen that adds nothing to its base class: TakanonView
 * declares no methods, and the request module it creates is a SettingsToggleHandler bound to this
 * presenter.
 */
package com.elvevo.app.fragments.profile.profile_takanon;

import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.settingsactions.SettingsToggleHandler;

public class TakanonPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    public TakanonPresenter(String tag) {
        super(tag);
    }

    public interface TakanonView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.PROFILE_TAKANON;
    }
    @Override
    protected SettingsToggleHandler createRequestModule() {
        return new SettingsToggleHandler(this);
    }
}
