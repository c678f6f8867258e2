/*
 * Gson model for a response that carries card blocks, a status block, an optional popup and an
 * optional success screen. Gson fills the outer DO field, then each nested block from the keys
 * inside it. Unannotated fields take their field name as the JSON key under Gson's default naming,
 * and annotated ones take the name in @SerializedName. The CR-based methods read the inherited CR
 * field, so parsing must set CR before they are called. Defaults set in field initializers survive
 * only when the key is missing from the JSON.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface420Response extends BaseResponse {
    /**
     * Holds the "DO" object of the reply. getData returns it and is null when the key is absent.
     */
    DO DO;

    /**
     * Static nested class, so Gson can build it through its implicit no-arg constructor without an
     * outer instance.
     */
    public static class DO {
        /**
         * The JSON key for each of the four blocks is its own field name, so DO682 is read from
         * "DO682" even though its type is CardMenuResponse.
         */
        DO305 DO305;
        DO369 DO369;
        CardMenuResponse DO682;
        Gen Gen;

        @SerializedName("PopUp")
        private PopUp popUp;

        @SerializedName("SuccessScreen")
        private ActivateCardSuccessScreen successScreen;

        /**
         * The getters only rename the blocks. For example, getStatusBlock returns the DO682 field,
         * and each one returns null when its key was absent.
         */
        public DO305 getListingBlock() {
            return DO305;
        }

        public DO369 getInfoBlock() {
            return DO369;
        }

        public CardMenuResponse getStatusBlock() {
            return DO682;
        }

        public Gen getGeneral() {
            return Gen;
        }

        public PopUp getPopUp(){return popUp;}

        public ActivateCardSuccessScreen getSuccessScreen() {
            return successScreen;
        }
    }

    /**
     * The success screen is Serializable. Java serialization of it also needs ItemsContainer,
     * ItemInfo and the ClientButton type to be serializable, because the fields hold them
     * directly.
     */
    public static class ActivateCardSuccessScreen implements Serializable {

        @SerializedName("Benefits")
        private ItemsContainer benefits;

        @SerializedName("Button1")
        private ClientButton button1;

        @SerializedName("Button2")
        private ClientButton button2;

        @SerializedName("CardImageUrl")
        private String cardImageUrl;

        /**
         * A primitive, so a missing "CardIndex" gives 0, the same as an explicit 0.
         */
        @SerializedName("CardIndex")
        private int cardIndex;

        @SerializedName("CardInformation")
        private ItemsContainer cardInformation;

        @SerializedName("SubTitle")
        private String subtitle;

        @SerializedName("Title")
        private String title;

        public ItemsContainer getBenefits() {
            return benefits;
        }

        public ClientButton getButton1() {
            return button1;
        }

        public ClientButton getButton2() {
            return button2;
        }

        public String getCardImageUrl() {
            return cardImageUrl;
        }

        public int getCardIndex() {
            return cardIndex;
        }

        public ItemsContainer getCardInformation() {
            return cardInformation;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public static class ItemsContainer implements Serializable {

            @SerializedName("IconUrl")
            private String iconUrl;

            /**
             * Read from the "Items" key despite the field name. It is null when the key is absent,
             * so callers must check before iterating.
             */
            @SerializedName("Items")
            private List<ItemInfo> panels;

            @SerializedName("Title")
            private String title;

            public String getIconUrl() {
                return iconUrl;
            }

            public List<ItemInfo> getPanels() {
                return panels;
            }

            public String getTitle() {
                return title;
            }

            public static class ItemInfo implements Serializable {

                @SerializedName("IconUrl")
                private String iconUrl;

                @SerializedName("Title")
                private String title;

                public String getIconUrl() {
                    return iconUrl;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }

    /**
     * Returns the inherited CR object unchanged.
     */
    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    /**
     * Delegates to CR, so this and isSystemError throw NullPointerException if the reply had no
     * CR.
     */
    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    public DO getData() {
        return DO;
    }

    /**
     * Name and ActionParams have initializers, so a Btn whose JSON lacks those keys still returns
     * the built-in text and "2". Type and Action are only read from JSON.
     */
    public static class Btn implements Serializable {
        @SerializedName("Name")
        private String name = "הקוד הסודי שלי";

        @SerializedName("ActionParams")
        private String actionParams = "2";

        @SerializedName("Type")
        private String type;

        @SerializedName("Action")
        private String action;

        public String getActionParams() {
            return actionParams;
        }

        public String getName() {
            return name;
        }
    }



    /**
     * Tt and Txt start with built-in Hebrew text. A reply that sends those keys replaces it, and
     * one that omits them keeps it.
     */
    public static class PopUp implements Serializable {

        /**
         * Both button fields start as null, so getBtn, getButton, getWelcomeButton and
         * getSuccessPopup return null unless the JSON supplies them.
         */
        @SerializedName("Btn")
        private Btn btn = null;

        @SerializedName("Tt")
        private String tt = "כרטיס האשראי הופעל בהצלחה!";

        @SerializedName("Txt")
        private String txt = "עכשיו ממש כדאי לך לצפות בקוד הסודי. זה חשוב כדי לבצע משיכות מזומן עסקאות";

        @SerializedName("WelcomeButton")
        private Btn welcomeButton = null;

        public Btn getBtn() {
            return btn;
        }

        public String getTt() {
            return tt;
        }

        public String getTxt() {
            return txt;
        }

        public Btn getWelcomeButton() {
            return welcomeButton;
        }

        /**
         * These later fields interleave with their getters. They are read from their own keys and
         * are null when absent.
         */
        @SerializedName("ButtonText")
        private String buttonText;

        public String getButtonText() {
            return buttonText;
        }

        @SerializedName("FallbackButton")
        private Interface420Response.Btn fallbackButton;

        public Interface420Response.Btn getFallbackButton() {
            return fallbackButton;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        @SerializedName("PrimaryButton")
        private Interface420Response.Btn primaryButton;

        public Interface420Response.Btn getPrimaryButton() {
            return primaryButton;
        }

        /**
         * The popup's button: the same object as getBtn.
         */
        public Btn getButton() {
            return btn;
        }

        /**
         * The button of the activation-success popup: the same object as getWelcomeButton.
         */
        public Btn getSuccessPopup() {
            return welcomeButton;
        }
    }

    /**
     * Non-static fields with no annotation, read by their names ("Msg", "RC", "Status", "CCPhone",
     * "MsgPattern", "MsgPatternUrl").
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;
        private String CCPhone;
        /**
         * The two pattern fields start non-null, so their getters return a string even when the
         * keys are missing.
         */
        private String MsgPattern = "";
        private String MsgPatternUrl = "";


        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public String getMsgPattern() {
            return MsgPattern;
        }

        public String getMsgPatternUrl() {
            return MsgPatternUrl;
        }

        /**
         * Returns the RC field. As an int it is 0 when "RC" is absent.
         */
        public int getRc() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }
    }
}
