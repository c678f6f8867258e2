package com.raltevo.android.vhbuildertools.freelancers;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface603Response;

/**
 * What the freelancers success screen shows, from the success screen of interface 603: the title
 * and text and its two buttons.
 */
public class ClientButtonsModel {
    private final Interface603Response.DO.SuccessScreen successScreen;

    public ClientButtonsModel(Interface603Response.DO.SuccessScreen successScreen) {
        this.successScreen = successScreen;
    }

    public String getMessage() {
        return successScreen.getTitle();
    }

    public String getSubmitText() {
        return successScreen.getText();
    }

    public ClientButton getPrimaryButton() {
        return successScreen.getBtn1();
    }

    public ClientButton getSecondaryButton() {
        return successScreen.getBtn2();
    }
}
