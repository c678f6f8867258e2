package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientVersion implements Serializable  {

     int X;

     int  Y;

     Popup Popup;

    /**
     * The text fields have no defaults, so any that are absent stay null.
     */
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

        @SerializedName("ApprovedText")
        private String approvedText;

        public String getApprovedText() {
            return approvedText;
        }

        @SerializedName("CancelText")
        private String cancelText;

        public String getCancelText() {
            return cancelText;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }

    /**
     * Returns null when no popup was set.
     */
    public Popup getPopup() {
        return Popup;
    }

    @SerializedName("MaxPopupCount")
    private int maxPopupCount;

    public int getMaxPopupCount() {
        return maxPopupCount;
    }

    @SerializedName("PopupInterval")
    private int popupInterval;

    public int getPopupInterval() {
        return popupInterval;
    }
}
