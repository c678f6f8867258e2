package com.raltevo.android.vhbuildertools.registration;

import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface300Response;
import com.raltevo.android.vhbuildertools.session.AppSession;

/**
 * The texts of the first registration step, from the registration texts of the 300 answer. That
 * answer carries the registration title only.
 */
public class PreliminaryRegistrationViewModel {

    public String getTitle() {
        Interface300Response splash = AppSession.getInstance().getSplashResponse();
        if (splash == null || splash.getResult() == null || splash.getResult().getTexts() == null) {
            return null;
        }
        BaseResponse.CR.Texts.Registration registration = splash.getResult().getTexts().getRegistration();
        return registration != null ? registration.getTitle() : null;
    }

    /**
     * No footer text is sent with the registration texts, so the footer line stays empty.
     */
    public String getFooterText() {
        return null;
    }
}
