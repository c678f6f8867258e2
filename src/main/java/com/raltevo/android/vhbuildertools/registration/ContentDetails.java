package com.raltevo.android.vhbuildertools.registration;

import com.elvevo.app.models.response.Interface507Response;

/**
 * The texts of the registration's OTP step (507 screen): the subtitle followed by the phone number
 * the code was sent to.
 */
public class ContentDetails {

    private final Interface507Response.DO.Data.Screen screen;
    private final String phoneNumber;

    public ContentDetails(Interface507Response.DO.Data.Screen screen, String phoneNumber) {
        this.screen = screen;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Texts given directly, with no 507 screen (the com-admin OTP step): the title is the given
     * text, and the button text is kept for getButtonText.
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

    public String getTitleText() {
        if (screen == null) {
            return phoneNumber;
        }
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return screen.getSTt();
        }
        return screen.getSTt() + " " + phoneNumber;
    }

    /**
     * The 507 screen sends no error text: the error line starts empty, and a refused code is
     * shown on the OTP field itself.
     */
    public String getErrorText() {
        return null;
    }
}
