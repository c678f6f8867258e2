package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Only Name has a getter; Action is readable only within this package.
 */
public class Btn implements Serializable {

     // The localized text that is displayed on the button.
     String Name;
     // The ID of the action that is executed when the button is pressed.
    int Action;

    public String getName() {
        return Name;
    }

    @SerializedName("Text")
    private String text;

    public String getText() {
        return text;
    }
}
