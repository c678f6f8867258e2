package com.elvevo.app.fragments.profile.profile_takanon;

import com.raltevo.android.vhbuildertools.base.BaseView;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.settingsactions.SettingsToggleHandler;

/**
 * Shares the PROFILE_TAKANON flow type with ProfileTakanonFragment and uses a
 * SettingsToggleHandler as its interactor.
 */
public class TakanonPresenter extends BaseView {

    public TakanonPresenter(String tag) {
        super(tag);
    }

    public interface TakanonView extends BaseView.ErrorListener {

    }

    @Override
    public ScreenFactory.Screen getFlowType() {
        return ScreenFactory.Screen.PROFILE_TAKANON;
    }
    @Override
    protected SettingsToggleHandler createInteractor() {
        return new SettingsToggleHandler(this);
    }
}
