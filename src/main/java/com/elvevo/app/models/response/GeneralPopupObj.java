/*
 * Describes a popup's content and buttons: title Tt, text Txt with optional TxtEvents, sub-text,
 * two ClientButton entries, tags and a type. It also holds typed sections read from annotated
 * keys: visibility flags, Action, Button, PrimaryButton and SecondaryButton. The constructors
 * build it in code with only some fields set and rely on the field defaults for the rest, and one
 * takes its text and buttons from a failure popup. Button visibility has two sources:
 * isFirstButtonVisible and isSecondButtonVisible derive it from the button names, while
 * isPrimaryButtonVisible and isSecondaryButtonVisible return parsed flags.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeneralPopupObj implements Serializable {

    /**
     * These defaults hold for every constructor that does not set the field. For example, the (Tt,
     * Btn, Btn2) constructor leaves Txt and SubTxt as "", TxtEvents as an empty list, Tags null
     * and Type -1.
     */
    String Tt = "";
    String Txt = "";

    List<TxtEventItems> TxtEvents = new ArrayList<>();

    String SubTxt = "";
    ClientButton Btn = null;
    ClientButton Btn2 = null;
    List<Tag> Tags = null;
    int Type = -1;


    /**
     * The only constructor that sets Txt and Type. SubTxt, TxtEvents and Tags keep their defaults.
     */
    public GeneralPopupObj(String Tt, String Txt, ClientButton Btn, ClientButton Btn2, int type) {
        this.Tt = Tt;
        this.Txt = Txt;
        this.Btn = Btn;
        this.Btn2 = Btn2;
        this.Type = type;
    }

    public GeneralPopupObj(String Tt, ClientButton Btn, ClientButton Btn2) {
        this.Tt = Tt;
        this.Btn = Btn;
        this.Btn2 = Btn2;
    }

    public GeneralPopupObj(String Tt, ClientButton Btn, ClientButton Btn2, List<Tag> Tags) {
        this.Tt = Tt;
        this.Btn = Btn;
        this.Btn2 = Btn2;
        this.Tags = Tags;
    }

    public GeneralPopupObj() {

    }

    /**
     * A null failPopUp leaves every default in place. Otherwise the fail popup's Txt becomes this
     * object's title Tt while Txt stays "", and each button is taken only when it is non-null.
     */
    public GeneralPopupObj(Interface574Response.DO.FailPopUp failPopUp){
        if(failPopUp != null){
            this.Tt = failPopUp.getTxt();
            if(failPopUp.getBtn() != null)
                this.Btn = failPopUp.getBtn();
            if(failPopUp.getBtn2() != null)
                this.Btn2 = failPopUp.getBtn2();
        }
    }

    public ClientButton getBtn() {
        return Btn;
    }

    public ClientButton getBtn2() {
        return Btn2;
    }

    public List<Tag> getTags() {
        return Tags;
    }

    public String getTt() {
        return Tt;
    }

    public String getTxt() {
        return Txt;
    }


    public int getType() {
        return Type;
    }

    public List<TxtEventItems> getTxtEvents() {
        return TxtEvents;
    }

    /**
     * True only for a non-null Btn whose name is neither null nor empty. The && order checks Btn
     * before calling getName, so a missing button gives false instead of throwing; hasBtn2Text
     * does the same for Btn2.
     */
    public boolean hasBtnText() {
        return Btn != null && Btn.getName() != null && !"".equals(Btn.getName());
    }

    public boolean hasBtn2Text() {
        return Btn2 != null && Btn2.getName() != null && !"".equals(Btn2.getName());
    }

    /**
     * Pairs a TxtEvent with a TxtPattern string, both private and read by field name.
     */
    public static class TxtEventItems implements Serializable {
        private TxtEvent TxtEvent;
        private String TxtPattern;

        public com.elvevo.app.models.response.GeneralPopupObj.TxtEvent getTxtEvent() {
            return TxtEvent;
        }

        public String getTxtPattern() {
            return TxtPattern;
        }
    }

    /**
     * Type has no getter, while Value and Url (the latter from the annotated key) are exposed.
     */
    public static class TxtEvent implements Serializable {
        private int Type;
        private String Value;

        public String getValue() {
            return Value;
        }

        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** The first button (Btn) shows when it has a name. */
    public boolean isFirstButtonVisible() {
        return hasBtnText();
    }

    /**
     * Parsed flag, false when the key is absent. It is not tied to Btn, so it can disagree with
     * isFirstButtonVisible; the same holds for the secondary flag and Btn2.
     */
    @SerializedName("IsPrimaryButtonVisible")
    private boolean isPrimaryButtonVisible;

    public boolean isPrimaryButtonVisible() {
        return isPrimaryButtonVisible;
    }

    /** The second button (Btn2) shows when it has a name. */
    public boolean isSecondButtonVisible() {
        return hasBtn2Text();
    }

    @SerializedName("IsSecondaryButtonVisible")
    private boolean isSecondaryButtonVisible;

    public boolean isSecondaryButtonVisible() {
        return isSecondaryButtonVisible;
    }

    @SerializedName("Action")
    private GeneralPopupObj.Action action;

    public GeneralPopupObj.Action getAction() {
        return action;
    }

    public static class Action implements Serializable {

        @SerializedName("ActionType")
        private int actionType;

        public int getActionType() {
            return actionType;
        }

        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }

        @SerializedName("Value")
        private String value;

        public String getValue() {
            return value;
        }
    }

    @SerializedName("Button")
    private GeneralPopupObj.Button button;

    public GeneralPopupObj.Button getButton() {
        return button;
    }

    public static class Button implements Serializable {

        @SerializedName("ActionType")
        private int actionType;

        public int getActionType() {
            return actionType;
        }

        @SerializedName("Extra")
        private String extra;

        public String getExtra() {
            return extra;
        }

        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** The first button: Btn. */
    public ClientButton getFirstButton() {
        return Btn;
    }

    @SerializedName("PrimaryButton")
    private GeneralPopupObj.PrimaryButton primaryButton;

    public GeneralPopupObj.PrimaryButton getPrimaryButton() {
        return primaryButton;
    }

    /**
     * PrimaryButton's Action is an int, while SecondaryButton's Action is a String, so the two
     * cannot be read or compared the same way.
     */
    public static class PrimaryButton implements Serializable {

        @SerializedName("Action")
        private int action;

        public int getAction() {
            return action;
        }

        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }

    /** The second button: Btn2. */
    public ClientButton getSecondButton() {
        return Btn2;
    }

    @SerializedName("SecondaryButton")
    private GeneralPopupObj.SecondaryButton secondaryButton;

    public GeneralPopupObj.SecondaryButton getSecondaryButton() {
        return secondaryButton;
    }

    public static class SecondaryButton implements Serializable {

        @SerializedName("Action")
        private String action;

        public String getAction() {
            return action;
        }

        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
