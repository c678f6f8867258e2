/*
 * Describes a client-version response: integers X and Y, a Popup with a title, a description and
 * two action texts, and the "MaxPopupCount" and "PopupInterval" values. Popup exposes each text
 * under two names, and both getter sets return the same strings.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientVersion implements Serializable  {

     int X;

     int  Y;

     Popup Popup;

    public static class Popup implements Serializable {

         // Main title
         String Title;

         // Description
         String Desc;

         // Main action
         String MainAction;

         // Second action
         String SecondAction;

        public String getDesc() {
            return Desc;
        }

        public String getMainAction() {
            return MainAction;
        }

        public String getSecondAction() {
            return SecondAction;
        }

        public String getTitle() {
            return Title;
        }

        /** The approve button's text: the main action. */
        public String getApprovedText() {
            return MainAction;
        }

        /** The cancel button's text: the second action. */
        public String getCancelText() {
            return SecondAction;
        }

        /** The popup's message: the description. */
        public String getMessage() {
            return Desc;
        }
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }

    public Popup getPopup() {
        return Popup;
    }

    /**
     * Primitive int, so 0 when MaxPopupCount is absent from the JSON.
     */
    @SerializedName("MaxPopupCount")
    private int maxPopupCount;

    public int getMaxPopupCount() {
        return maxPopupCount;
    }

    /**
     * Also a primitive int and 0 when absent; this class fixes no unit for it.
     */
    @SerializedName("PopupInterval")
    private int popupInterval;

    public int getPopupInterval() {
        return popupInterval;
    }
}
