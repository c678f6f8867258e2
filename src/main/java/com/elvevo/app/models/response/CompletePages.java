package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both flags are primitive, so an absent value reads as false.
 */
public class CompletePages implements Serializable  {

     // Whether a notification is shown on the Complete page
    boolean ShowNotif;

     // Whether the guided information display mode is on
    boolean ShowGInfo;

    public boolean isShowGInfo() {
        return ShowGInfo;
    }

    public boolean isShowNotif() {
        return ShowNotif;
    }

    public boolean isAlertSettingComplete() {
        return ShowNotif;
    }

    public boolean isInfoComplete() {
        return ShowGInfo;
    }
}
