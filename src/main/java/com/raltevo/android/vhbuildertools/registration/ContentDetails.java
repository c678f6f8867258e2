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
