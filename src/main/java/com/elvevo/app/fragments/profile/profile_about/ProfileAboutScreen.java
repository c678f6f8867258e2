package com.elvevo.app.fragments.profile.profile_about;

import com.raltevo.android.vhbuildertools.Sf.b;

/**
 * Screen for the profile about page; getScreen() reports the same type that the fragment returns from
 * getPresenterScreen().
 */
public class ProfileAboutScreen extends b {

    public ProfileAboutScreen(String itemId) {
        super(itemId);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_ABOUT;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler(this);
    }

    /**
     * Adds no members; it only names the host type for this screen.
     */
    public interface ProfileAboutHost extends b.b_2 {

    }
}
