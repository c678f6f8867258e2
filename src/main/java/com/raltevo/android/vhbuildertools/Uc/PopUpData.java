/*
 * Holds an image type, title and text for a popup, either given directly or copied from a ResPopUp
 * response.
 */
package com.raltevo.android.vhbuildertools.Uc;

import com.elvevo.app.models.response.PopUpImg;
import com.elvevo.app.models.response.ResPopUp;

public class PopUpData {

    private PopUpImg image;
    private String title;
    private String description;

    public PopUpData(PopUpImg image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    /**
     * The popup's text becomes the description; a null popUp throws NullPointerException here.
     */
    public PopUpData(ResPopUp popUp) {
        this.image = popUp.getImgType();
        this.title = popUp.getTitle();
        this.description = popUp.getText();
    }

    public String getDescription() {
        return description;
    }

    public PopUpImg getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
