/*
 * Gson model of a response whose "DO" object carries a "Gen" status block and an "SPopUp" popup
 * block. Callers go through getDO444(), then getGen444() for message, status and code, or
 * getPopUp() for the popup strings and pattern list. When built through their constructors, the
 * object, string and list fields other than linkText start empty, and Gson overwrites those whose
 * keys appear in the JSON. DO444 and Gen444 are inner classes, so each instance keeps a reference
 * to its enclosing object, while PopUP is static.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Interface444Response extends BaseResponse{
    @Expose
    @SerializedName("DO")
    private DO444 mDO444 = new DO444();

    public DO444 getDO444() {
        return mDO444;
    }

    @Override
    public String toString() {
        return "Interface444Response{" +
                "mDO444=" + mDO444 +
                ", CR=" + CR +
                '}';
    }

    public class DO444{
        @Expose
        @SerializedName("Gen")
        private Gen444 mGen444 = new Gen444();
        @Expose
        @SerializedName("SPopUp")
        private PopUP mPopUP = new PopUP();

        public Gen444 getGen444() {
            return mGen444;
        }

        public PopUP getPopUp() {
            return mPopUP;
        }

        @Override
        public String toString() {
            return "DO444{" +
                    "mGen444=" + mGen444 +
                    ", mPopUP=" + mPopUP +
                    '}';
        }

    }

    public class Gen444{
        @Expose
        @SerializedName("RC")
        private int returnCode;
        @Expose
        @SerializedName("Status")
        private int status;
        @Expose
        @SerializedName("Msg")
        private String message = "";

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            return "Gen444{" +
                    "returnCode=" + returnCode +
                    ", status=" + status +
                    ", message='" + message + '\'' +
                    '}';
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class PopUP {
        @Expose
        @SerializedName("Tt")
        private String title = "";
        @Expose
        @SerializedName("STt")
        private String subTitle = "";
        @Expose
        @SerializedName("Txt")
        private String text = "";
        @Expose
        @SerializedName("EPatterns")
        private ArrayList<String> textPatterns = new ArrayList<>();

        public String getSubTitle() {
            return subTitle;
        }

        public String getText() {
            return text;
        }

        public ArrayList<String> getTextPatterns() {
            return textPatterns;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "PopUP{" +
                    "title='" + title + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", text='" + text + '\'' +
                    ", textPatterns=" + textPatterns +
                    '}';
        }

        @SerializedName("LinkText")
        private String linkText;

        public String getLinkText() {
            return linkText;
        }

        /**
         * Returns the same subTitle field as getSubTitle.
         */
        public String getSubtitle() {
            return subTitle;
        }
    }
}
