package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The failure screen a response may carry under "FScreen". Serializable because it is passed to
 * the failure fragment in a Bundle. Fields missing from the JSON stay null.
 */
public class FScreen implements Serializable {

    @SerializedName("Tt")
    private String title;

    @SerializedName("STt")
    private String subtitle;

    @SerializedName("Txt")
    private String message;

    @SerializedName("BtnTxt")
    private String buttonText;

    @SerializedName("Link")
    private Link link;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Link getLink() {
        return link;
    }

    /**
     * A text with one linked part: linkText inside text opens target; value is the link address
     * itself.
     */
    public static class Link implements Serializable {

        @SerializedName("Txt")
        private String text;

        @SerializedName("LinkTxt")
        private String linkText;

        @SerializedName("Target")
        private String target;

        @SerializedName("Value")
        private String value;

        public String getText() {
            return text;
        }

        public String getLinkText() {
            return linkText;
        }

        public String getTarget() {
            return target;
        }

        public String getValue() {
            return value;
        }
    }
}
