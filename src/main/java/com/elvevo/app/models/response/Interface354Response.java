/*
 * Maps a reply whose DO payload holds a Gen block and popup fields; getResultMessage and getData
 * return the same payload, and result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface354Response extends BaseResponse {

    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    /**
     * The same object as getData.
     */
    public DO getResultMessage() {
        return DO;
    }

    public DO getData() {
        return DO;
    }

    public class DO {
        Gen Gen;
        /**
         * popupIcon is read from "PopUpIcon" but has no getter, while popupText is read through
         * getPopupText.
         */
        @SerializedName("PopUpIcon")
        private int popupIcon;
        @SerializedName("PopUpText")
        private String popupText;

        public Gen getGen() {
            return Gen;
        }

        public String getPopupText( ){
            return popupText;
        }

    }

    /**
     * A non-static inner class, unlike most Gen classes in these replies; RC has no getter, and
     * "Code" is a separate int that reads 0 when absent.
     */
    public class Gen {
        String Msg;
        int RC;
        int Status;

        public String getMsg() {
            return Msg;
        }

        /**
         * The same text as getMsg.
         */
        public String getText() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }


    }
}
