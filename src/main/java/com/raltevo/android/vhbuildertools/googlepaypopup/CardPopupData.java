package com.raltevo.android.vhbuildertools.googlepaypopup;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface580Response;

/**
 * What the Google Pay success popup binds: the title and the two buttons of a 580 popup.
 */
public class CardPopupData {

    private final Interface580Response.DO.PopUp popUp;

    public CardPopupData(Interface580Response.DO.PopUp popUp) {
        this.popUp = popUp;
    }

    public String getTitle() {
        return popUp.getTitle();
    }

    public int getImage() {
        return popUp.getImg();
    }

    public ClientButton getFirstButton() {
        return popUp.getBtn();
    }

    public ClientButton getSecondButton() {
        return popUp.getBtn2();
    }
}
