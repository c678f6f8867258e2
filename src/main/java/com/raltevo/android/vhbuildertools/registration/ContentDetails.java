package com.raltevo.android.vhbuildertools.registration;

import com.elvevo.app.models.response.Interface507Response;

/**
 * The texts of the registration's OTP step (507 screen): its button's word.
 */
public class ContentDetails {

    private final Interface507Response.DO.Data.Screen screen;
    private final String phoneNumber;

    public ContentDetails(Interface507Response.DO.Data.Screen screen, String phoneNumber) {
        this.screen = screen;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Texts given directly, with no 507 screen (the com-admin OTP step): the button shows the
     * given button text.
     */
    public ContentDetails(String titleText, String buttonText) {
        this((Interface507Response.DO.Data.Screen) null, titleText);
        this.buttonText = buttonText;
    }

    private String buttonText;

    /** The button text given with the direct texts; null for a 507 screen. */
    public String getButtonText() {
        return buttonText;
    }

    /** The button's word (the binding's titleText is the button): the 507 screen's Btn, or the given button text. */
    public String getTitleText() {
        return screen == null ? buttonText : screen.getBtn().getName();
    }

    /**
     * The 507 screen sends no error text: the error line starts empty, and a refused code is
     * shown on the OTP field itself.
     */
    public String getErrorText() {
        return null;
    }
}
