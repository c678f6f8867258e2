package com.raltevo.android.vhbuildertools.registration;

import com.elvevo.app.models.response.Interface508Response;

/**
 * The texts of the registration's second step (508 screen): the title as header, the subtitle as
 * footer and the consent checkbox text. A missing screen gives no texts.
 */
public class FormModel {

    private final Interface508Response.DO.Screen screen;

    public FormModel(Interface508Response.DO.Screen screen) {
        this.screen = screen;
    }

    public String getHeader() {
        return screen != null ? screen.getTt() : null;
    }

    public String getConsent() {
        return screen != null && screen.getCheckBox() != null ? screen.getCheckBox().getTxt() : null;
    }

    public String getFooter() {
        return screen != null ? screen.getSTt() : null;
    }
}
