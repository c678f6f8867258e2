/*
 * Gson reads the DO block into DO438, which gathers the screens and pop-ups a flow may show:
 * finish and timer-end screens (both FinishScreen), a secret-code screen, a failure pop-up, a card
 * index and the Gen438 status block. Each block is optional and a missing key leaves its field
 * null or zero, so callers must null-check before use. Gen438 holds RC, Status, Msg, EncPin and
 * Url, and adds flag and pop-up fields. No method derives or checks a value; each getter returns
 * what was parsed.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface438Response extends BaseResponse {

    /**
     * Unlike Interface437Response, this field has no initializer, so getDO438 returns null when
     * the JSON has no DO key.
     */
    @SerializedName("DO")
    @Expose
    public DO438 mDO438;

    public DO438 getDO438() {
        return mDO438;
    }

    @Override
    public String toString() {
        return "Interface438Response{" +
                "mDO438=" + mDO438 +
                ", CR=" + CR +
                '}';
    }

    /**
     * Static nested, so Gson can create it without an enclosing response instance.
     */
    public static class DO438 implements Serializable {

        @SerializedName("FinishScr")
        private FinishScreen finishScr;

        @SerializedName("SecrectCodeScr")
        private SecretCodeScr secretCodeScr;

        /**
         * The only public field, and the only one that toString prints.
         */
        @SerializedName("Gen")
        public Gen438 gen;

        /**
         * A primitive int, so a missing CardIndex reads as 0, the same as an explicit 0.
         */
        @SerializedName("CardIndex")
        private int cardIndex;

        @SerializedName("FailPopUp")
        private ClientPopUp failPopUp;

        /**
         * The same FinishScreen type as finishScr, filled from its own key; either one can be
         * present without the other.
         */
        @SerializedName("TimerEndScr")
        private FinishScreen timerEndScr;

        public int getCardIndex() {
            return cardIndex;
        }

        public ClientPopUp getFailPopUp() {
            return failPopUp;
        }

        public FinishScreen getFinishScr() {
            return finishScr;
        }

        public Gen438 getGen() {
            return gen;
        }

        public SecretCodeScr getSecretCodeScr() {
            return secretCodeScr;
        }

        public FinishScreen getTimerEndScr() {
            return timerEndScr;
        }

        @Override
        public String toString() {
            return "DO438{" +
                    "gen=" + gen +
                    '}';
        }

        /**
         * A plain string from its own key, separate from the FinishScreen object under FinishScr.
         */
        @SerializedName("FinishEndScr")
        private String finishEndScr;

        public String getFinishEndScr() {
            return finishEndScr;
        }
    }

    /**
     * Only the raw Ptrn and Txt strings; nothing here compiles the pattern or applies it to the
     * text.
     */
    public static class TextPattern implements Serializable {

        @SerializedName("Ptrn")
        private String pattern;

        @SerializedName("Txt")
        private String text;

        public String getPattern() {
            return pattern;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "TextPattern{" +
                    "text='" + text + '\'' +
                    ", pattern='" + pattern + '\'' +
                    '}';
        }
    }

    /**
     * Carries two kinds of content: Tt, Txt and the two ClientButton objects, and also the
     * string-valued NegativeButton, PositiveButton, PrimaryText and SecondaryText. getTitle and
     * getText return Tt and Txt, not the primary and secondary texts.
     */
    public static class ClientPopUp implements Serializable {

        @SerializedName("Btn")
        private ClientButton btn;

        @SerializedName("Btn2")
        private ClientButton btn2;

        @SerializedName("Tt")
        private String Tt;

        @SerializedName("Txt")
        private String Txt;

        public ClientButton getBtn() {
            return btn;
        }

        public ClientButton getBtn2() {
            return btn2;
        }

        public String getTitle() {
            return Tt;
        }

        public String getText() {
            return Txt;
        }

        @SerializedName("NegativeButton")
        private String negativeButton;

        public String getNegativeButton() {
            return negativeButton;
        }

        @SerializedName("PositiveButton")
        private String positiveButton;

        public String getPositiveButton() {
            return positiveButton;
        }

        @SerializedName("PrimaryText")
        private String primaryText;

        public String getPrimaryText() {
            return primaryText;
        }

        @SerializedName("SecondaryText")
        private String secondaryText;

        public String getSecondaryText() {
            return secondaryText;
        }
    }

    /**
     * Icon is an Integer with no getter, so it is parsed but not exposed. Button1 and Button2 are
     * objects, while ActionButton and ActionButton2 are plain strings from separate keys.
     */
    public static class FinishScreen implements Serializable {

        @SerializedName("Icon")
        private Integer icon;

        @SerializedName("Title")
        private String title;

        @SerializedName("Text")
        private String text;

        @SerializedName("Text2")
        private String text2;

        @SerializedName("Button1")
        private ClientButton button1;

        @SerializedName("Button2")
        private ClientButton button2;

        public ClientButton getButton1() {
            return button1;
        }

        public ClientButton getButton2() {
            return button2;
        }

        public String getText() {
            return text;
        }

        public String getText2() {
            return text2;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("ActionButton")
        private String actionButton;

        public String getActionButton() {
            return actionButton;
        }

        @SerializedName("ActionButton2")
        private String actionButton2;

        public String getActionButton2() {
            return actionButton2;
        }

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }
    }

    /**
     * Mixes primitives, which read as 0 or false when absent, with strings that read as null.
     * prefix and suffix come from SeLeft1 and SeLeft2, not from MessageParts, which carries its
     * own Prefix and Suffix.
     */
    public static class SecretCodeScr implements Serializable {

        @SerializedName("Icon")
        private int icon;

        @SerializedName("Text")
        private String text;

        @SerializedName("Timer")
        private int timer;

        @SerializedName("SeLeft1")
        private String prefix;

        @SerializedName("SeLeft2")
        private String suffix;

        @SerializedName("Btn")
        private Btn btn;

        @SerializedName("TextPattern")
        private TextPattern textPattern;

        /**
         * A primitive boolean, so it is false when IsMyMax is absent.
         */
        @SerializedName("IsMyMax")
        private boolean isMyMax;
        @SerializedName("MyMaxAddToWalletInfo")
        private String myMaxAddToWalletInfo;

        public boolean isMyMax() {
            return isMyMax;
        }

        public Btn getBtn() {
            return btn;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getSuffix() {
            return suffix;
        }

        public String getText() {
            return text;
        }

        public TextPattern getTextPattern() {
            return textPattern;
        }

        /**
         * Returns Integer by autoboxing the int field, so it is never null; a missing Timer gives
         * 0.
         */
        public Integer getTimer() {
            return timer;
        }

        public String getMyMaxAddToWalletInfo() {
            return myMaxAddToWalletInfo;
        }

        @SerializedName("AmountText")
        private String amountText;

        public String getAmountText() {
            return amountText;
        }



        /**
         * Separate from Timer: both are ints from different keys, and nothing here relates the
         * two.
         */
        @SerializedName("DurationSeconds")
        private int durationSeconds;

        public int getDurationSeconds() {
            return durationSeconds;
        }

        @SerializedName("Note")
        private String note;

        public String getNote() {
            return note;
        }

        @SerializedName("Subtitle")
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("IsHidden")
        private boolean isHidden;

        public boolean isHidden() {
            return isHidden;
        }

        @SerializedName("MessageParts")
        private Interface438Response.SecretCodeScr.MessageParts messageParts;

        public Interface438Response.SecretCodeScr.MessageParts getMessageParts() {
            return messageParts;
        }

        /**
         * Null as a whole when MessageParts is absent, so check getMessageParts before reading its
         * prefix or suffix.
         */
        public static class MessageParts implements Serializable {

            @SerializedName("Prefix")
            private String prefix;

            public String getPrefix() {
                return prefix;
            }

            @SerializedName("Suffix")
            private String suffix;

            public String getSuffix() {
                return suffix;
            }
        }
    }

    /**
     * RC and Status are boxed Integers, so getRC and getStatus return null when those keys are
     * missing, and unboxing that result into an int throws NullPointerException.
     */
    public static class Gen438 implements Serializable {

        @SerializedName("RC")
        @Expose
        private Integer rC;

        @SerializedName("Status")
        @Expose
        private Integer status;

        @SerializedName("Msg")
        @Expose
        private String msg;

        @SerializedName("EncPin")
        @Expose
        private String encPin;

        /**
         * Starts as an empty string, so getUrl gives an empty string rather than null when Url is
         * absent; an explicit JSON null still sets it to null.
         */
        @Expose
        @SerializedName("Url")
        private String Url = "";

        public String getEncPin() {
            return encPin;
        }

        public String getMsg() {
            return msg;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUrl() {
            return Url;
        }

        public Integer getRC() {
            return rC;
        }

        /**
         * Leaves out Url, flag and the pop-up and message-text fields.
         */
        @Override
        public String toString() {
            return "Gen438{" +
                    "rC=" + rC +
                    ", status=" + status +
                    ", msg='" + msg + '\'' +
                    ", encPin='" + encPin + '\'' +
                    '}';
        }

        @SerializedName("Flag")
        private int flag;

        public int getFlag() {
            return flag;
        }

        @SerializedName("GenericPopup")
        private String genericPopup;

        public String getGenericPopup() {
            return genericPopup;
        }

        /**
         * GlobalPopup is an int while GenericPopup is a string; each defaults on its own, to 0 or
         * null.
         */
        @SerializedName("GlobalPopup")
        private int globalPopup;

        public int getGlobalPopup() {
            return globalPopup;
        }

        @SerializedName("MessageText")
        private String messageText;

        public String getMessageText() {
            return messageText;
        }
    }

}
