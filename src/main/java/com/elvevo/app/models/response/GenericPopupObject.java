/*
 * Wraps one popup read from a Popup key: title, message, bottom text, image, a type, a cancelable
 * flag and a list of buttons. Each button has a name, a type, an id and an Action of two strings.
 * Getters expose most of it, and a few setters let code adjust the popup after parsing.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenericPopupObject implements Serializable {
    public Popup Popup;

    public com.elvevo.app.models.response.GenericPopupObject.Popup getPopup() {
        return Popup;
    }

    /**
     * Getter names differ from field names: getBottomText returns mBottemText (key "BTxt") and
     * getImage returns mImgage (key "Img"). Renaming a field does not change the key it reads, but
     * editing an annotation does.
     */
    public class Popup implements Serializable {
        @SerializedName("Tt")
        public String mtitleText;

        @SerializedName("Txt")
        public String msgText;

        @SerializedName("BTxt")
        public String mBottemText;

        @SerializedName("Img")
        public String mImgage;

        @SerializedName("Btns")
        public List<Btns> mListBtns;

        @SerializedName("Type")
        public int type;

        /**
         * Boxed, so it is null when the key is absent, and unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("Cancelable")
        public Boolean mCancelable;

        public String getBottomText() {
            return mBottemText;
        }

        public List<Btns> getButtons() {
            return mListBtns;
        }

        public Boolean getCancelable() {
            return mCancelable;
        }

        public String getImage() {
            return mImgage;
        }

        public String getTitleText() {
            return mtitleText;
        }

        public String getMsgText() {
            return msgText;
        }


        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public void setCancelable(Boolean cancelable) {
            mCancelable = cancelable;
        }

        public void setImage(String image) {
            mImgage = image;
        }

        /**
         * Separate from msgText: setMessage writes the "Message" value and leaves getMsgText
         * unchanged.
         */
        @SerializedName("Message")
        private String message;

        public void setMessage(String message) {
            this.message = message;
        }
    }

     /**
      * Name, Action and Type are read by field name and id from "Id". Action has no getter here.
      */
     public class Btns implements Serializable {
        String Name;
        com.elvevo.app.models.response.GenericPopupObject.Action Action;
        String Type;

        public String getName() {
            return Name;
        }

        public String getType() {
            return Type;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setType(String type) {
            Type = type;
        }

        @SerializedName("Id")
        private String id;

        public String getId() {
            return id;
        }
    }

     public class Action implements  Serializable {
        String Type;
        String Value;
    }

}
