package com.raltevo.android.vhbuildertools.failscreen;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface563Response;

/**
 * What the Google Pay fail screen shows from the server's fail screen (Interface 563): its message
 * and its button. A null fail screen gives a null message and no button.
 */
public class FailScreenModel {

    private final Interface563Response.DO.FailScreen failScreen;

    public FailScreenModel(Interface563Response.DO.FailScreen failScreen) {
        this.failScreen = failScreen;
    }

    public String getMessage() {
        return failScreen != null ? failScreen.getTxt() : null;
    }

    public ClientButton getButton() {
        return failScreen != null ? failScreen.getBtnA() : null;
    }
}
