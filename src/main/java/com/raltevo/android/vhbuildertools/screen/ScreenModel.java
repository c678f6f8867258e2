package com.raltevo.android.vhbuildertools.screen;

import com.elvevo.app.models.response.Btn;
import com.elvevo.app.models.response.Interface300Response;

/**
 * With a null screen, the title, body and buttons stay null and enabled stays true.
 */
public class ScreenModel {

    private String title, body;
    private Btn primaryButton;
    private Btn secondaryButton;
    private boolean enabled = true;

    public ScreenModel(Interface300Response.HPQIScreen screen) {
        if (screen != null) {
            title = screen.getTt();
            // body takes the screen's getImageUrl value.
            body = screen.getImageUrl();
            primaryButton = screen.getAuthBtn();
            secondaryButton = screen.getQuickInfoBtn();
            // Enabled only when the theme mode is exactly 1; any other value disables the screen.
            enabled = screen.getThemeMode() == 1;
        }
    }

    public Btn getPrimaryButton() {
        return primaryButton;
    }

    public String getBody() {
        return body;
    }

    public Btn getSecondaryButton() {
        return secondaryButton;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The quick-info card's main button: the same button as getPrimaryButton. */
    public Btn getMainButton() {
        return primaryButton;
    }

    /** Whether the card uses its dark theme: the screen's theme mode is 1 (the same flag as isEnabled). */
    public boolean isDarkMode() {
        return enabled;
    }

    /** The card's image address: the same value as getBody. */
    public String getImageUrl() {
        return body;
    }
}
