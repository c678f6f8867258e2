/*
 * Holds one parsed card-screen response that Gson fills from JSON: general status (Gen), contact
 * options (SF), per-card views and their panels, asterisk texts, card-blocking details and many
 * popups, each a nested Serializable type. Fields with SerializedName bind to that key and the
 * rest to keys spelled as the field names under Gson's default naming, so a missing key reads as
 * null, 0 or false unless the field has an initial value. Card views reach callers either as the
 * raw list or re-keyed by card index through getCardViewMap, getCardPanelsMap and getPanels, and
 * getPanels prefers the Panels key when it is present. Client code can change a few values after
 * parsing through setters, such as the selected card, panel state and animation flags, and popup
 * texts and buttons.
 */
package com.elvevo.app.models.response;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes the whole object graph, so every nested type declared here also
 * implements Serializable; a new field whose type does not would make writing the response fail.
 */
public class DO369 implements Serializable {

    /** The link the "add card" action opens; null when the answer has none. */
    @SerializedName("AddCardLink")
    AddCardLink addCardLink;

    public AddCardLink getAddCardLink() {
        return addCardLink;
    }

    /**
     * Carries only the Url key; getUrl gives null when the link object arrives without it.
     */
    public static class AddCardLink implements java.io.Serializable {
        @SerializedName("Url")
        String url;

        public String getUrl() {
            return url;
        }
    }

    @SerializedName("AGiftCard")
    GeneralPopupObj AGiftCard =null;

    /**
     * Each insurer popup below binds one key to its own GeneralPopupObj and is read only through
     * its own getter; a response lacking a key leaves that popup null, and nothing here falls back
     * from one popup to another.
     */
    @SerializedName("AIGApartmentInsurancePopup")
    GeneralPopupObj aigApartmentInsurancePopup;

    @SerializedName("AIGBusinessInsurancePopup")
    GeneralPopupObj aigBusinessInsurancePopup;

    @SerializedName("AIGMortgageInsurancePopup")
    GeneralPopupObj aigMortgageInsurancePopup;

    @SerializedName("AyalonCarInsurancePopup")
    GeneralPopupObj ayalonCarInsurancePopup;

    @SerializedName("AyalonMortgageInsurancePopup")
    GeneralPopupObj ayalonMortgageInsurancePopup;

    /**
     * These two, like the end-of-service and money-transfer popups, use this file's nested
     * ClientPopUp, not the ClientPopUp type of Interface585Response that savingsSSOPopUp and
     * moneyPlusData use, so the two kinds are not interchangeable.
     */
    @SerializedName("CBDevPerDNBC")
    ClientPopUp cBDevPerDNBC;

    @SerializedName("CBDevPerBC")
    ClientPopUp cBDevPerBC;
    
    @SerializedName("CarInsurancePopUp")
    GeneralPopupObj carInsurancePopUp;
    
    @SerializedName("CTopPanel")
    CTopPanel CTopPanel;
    
    @SerializedName("DLAsTxt")
    List<DLAsTxt> DLAsTxt = null;

    /**
     * Source for getCardViewMap and getCardPanelsMap, which iterate it without a null check and so
     * need the key present; getPanels checks it for null before using them.
     */
    @SerializedName("DLCardView")
    List<DLCardView> DLCardView = null;

    @SerializedName("EndOfServicePopUp")
    ClientPopUp endOfServicePopup;

    /**
     * The field shares its type's name: in expressions Gen means this field, in type positions the
     * nested class, and the same holds for SF, CTopPanel, DLAsTxt, DLCardView and DO305.
     */
    @SerializedName("Gen")
    Gen Gen;

    @SerializedName("SF")
    SF SF;

    @SerializedName("HarelCarInsurancePopup")
    GeneralPopupObj harelCarInsurancePopup;

    @SerializedName("HarelMortgageInsurancePopup")
    GeneralPopupObj harelMortgageInsurancePopup;

    @SerializedName("LeumiCardBlockingData")
    LeumiCardBlockingData leumiCardBlockingData;

    @SerializedName("MoneyTransferEndedPopUp")
    ClientPopUp moneyTransferEndedPopup;

    /**
     * One plain string, unlike the TextPattern list that the card-blocking data carries under its
     * Asterisks key.
     */
    @SerializedName("NotLeumiCardBlockingAsterisk")
    String notLeumiCardBlockingAsterisk;

    @SerializedName("PheonixCarInsurancePopup")
    GeneralPopupObj pheonixCarInsurancePopup;

    @SerializedName("PheonixMortgageInsurancePopup")
    GeneralPopupObj pheonixMortgageInsurancePopup;

    @SerializedName("SavingsSSOPopUp")
    Interface585Response.DO.Panels.ClientPopUp savingsSSOPopUp;

    @SerializedName("ShlomoCarInsurancePopup")
    GeneralPopupObj shlomoCarInsurancePopup;


    @SerializedName("DO305")
    DO305 DO305;

    public ClientPopUp getCBDevPerDNBC() {
        return cBDevPerDNBC;
    }

    /**
     * Stores any int, including values that match no CIndex; nothing here checks it against the
     * card views.
     */
    public void setSelectedCard(int selectedCard) {
        this.selectedCard = selectedCard;
    }

    public GeneralPopupObj getAGiftCard() {
        return AGiftCard;
    }

    public GeneralPopupObj getAigApartmentInsurancePopup() {
        return aigApartmentInsurancePopup;
    }

    public GeneralPopupObj getAigBusinessInsurancePopup() {
        return aigBusinessInsurancePopup;
    }

    public GeneralPopupObj getAigMortgageInsurancePopup() {
        return aigMortgageInsurancePopup;
    }

    public GeneralPopupObj getAyalonCarInsurancePopup() {
        return ayalonCarInsurancePopup;
    }

    public GeneralPopupObj getAyalonMortgageInsurancePopup() {
        return ayalonMortgageInsurancePopup;
    }

    public CTopPanel getCTopPanel() {
        return CTopPanel;
    }

    public GeneralPopupObj getCarInsurancePopUp() {
        return carInsurancePopUp;
    }

    public List<DLAsTxt> getDLAsTxt() {
        return DLAsTxt;
    }

    /**
     * Builds a new HashMap on each call, keyed by each view's CIndex; a later view with an index
     * already seen replaces the earlier entry, so views with indexes 0, 1, 0 give two keys, with
     * key 0 holding the third view's panels. A view without panels maps its index to null, and a
     * null view list makes the loop throw NullPointerException, so callers need the DLCardView key
     * present.
     */
    public Map<Integer,List<DLCPanel>> getCardPanelsMap(){
        final Map<Integer,List<DLCPanel>> map = new HashMap<>();
        for(final DLCardView cardView : getDLCardView()) {
            map.put(cardView.getCIndex(),cardView.getDLCPanels());
        }
        return map;
    }

    /**
     * Returns the parsed list itself, so a caller that edits it changes what the map builders see.
     */
    public List<DLCardView> getDLCardView() {
        return DLCardView;
    }

    /**
     * Same walk as getCardPanelsMap, with the same last-wins rule on repeated indexes, but maps
     * each index to the whole view; the map is new per call, so adding or removing entries does
     * not touch the response, while the views in it are the response's own objects.
     */
    public Map<Integer,DLCardView> getCardViewMap(){
        final Map<Integer,DLCardView> map = new HashMap<>();
        for(final DLCardView cardView : getDLCardView()) {
            map.put(cardView.getCIndex(),cardView);
        }
        return map;
    }

    /** The card views by card index, as the card-info screen reads them: the same map as getCardViewMap. */
    public Map<Integer,DLCardView> getCardViews() {
        return getCardViewMap();
    }

    public DO305 getUserProfile() {
        return DO305;
    }

    public Gen getGen() {
        return Gen;
    }

    public GeneralPopupObj getHarelCarInsurancePopup() {
        return harelCarInsurancePopup;
    }

    public GeneralPopupObj getHarelMortgageInsurancePopup() {
        return harelMortgageInsurancePopup;
    }

    public LeumiCardBlockingData getLeumiCardBlockingData() {
        return leumiCardBlockingData;
    }

    public ClientPopUp getMoneyTransferEndedPopup() {
        return moneyTransferEndedPopup;
    }

    public String getNotLeumiCardBlockingAsterisk() {
        return notLeumiCardBlockingAsterisk;
    }

    public GeneralPopupObj getPheonixCarInsurancePopup() {
        return pheonixCarInsurancePopup;
    }

    @Override
    public String toString() {
        // Prints selectedCard and part of the parsed blocks; the add-card link, the insurer
        // popups, moneyPlusData, panels, asteriskTexts, blockingText and texts are left out. The
        // nested ClientPopUp has no toString of its own, so those popups print as class name and
        // hash code.
        return "DO369{" +
                "selectedCard=" + selectedCard +
                ", Gen=" + Gen +
                ", DO305=" + DO305 +
                ", DLAsTxt=" + DLAsTxt +
                ", cBDevPerDNBC=" + cBDevPerDNBC +
                ", cBDevPerBC=" + cBDevPerBC +
                ", endOfServicePopup=" + endOfServicePopup +
                ", moneyTransferEndedPopup=" + moneyTransferEndedPopup +
                ", carInsurancePopUp=" + carInsurancePopUp +
                ", leumiCardBlockingData=" + leumiCardBlockingData +
                ", notLeumiCardBlockingAsterisk='" + notLeumiCardBlockingAsterisk + '\'' +
                ", CTopPanel=" + CTopPanel +
                ", savingsSSOPopUp=" + savingsSSOPopUp +
                ", DLCardView=" + DLCardView +
                ", AGiftCard=" + AGiftCard +
                ", SF=" + SF +
                '}';
    }

    public GeneralPopupObj getPheonixMortgageInsurancePopup() {
        return pheonixMortgageInsurancePopup;
    }

    public SF getContactSupport() {
        return SF;
    }

    public Interface585Response.DO.Panels.ClientPopUp getSavingsSSOPopUp() {
        return savingsSSOPopUp;
    }

    /**
     * Not annotated, so Gson would bind it from a selectedCard key; when that key is absent it
     * keeps -1, because Gson creates DO369 through the implicit no-argument constructor, which
     * runs this initializer, and -1 stays until setSelectedCard is called.
     */
    int selectedCard = -1;

    public int getSelectedCard() {
        return selectedCard;
    }

    public GeneralPopupObj getShlomoCarInsurancePopup() {
        return shlomoCarInsurancePopup;
    }

    public ClientPopUp getCBDevPerBC() {
        return cBDevPerBC;
    }

    /**
     * Pairs a text from the Text key with a substring of it from the Pattern key; both stay null
     * when their keys are absent.
     */
    public static class TextPattern implements Serializable {
        @SerializedName("Text")
        private String text;

        @SerializedName("Pattern")
        private String pattern;

        @SerializedName("Type")
        private int type;

        public String getPattern() {
            return pattern;
        }

        public String getText() {
            return text;
        }

        /** The part of the text shown in bold: the same as getPattern. */
        public String getReplacement() {
            return pattern;
        }

        /** The part of the text shown in bold: the same as getPattern. */
        public String getParameter() {
            return pattern;
        }

        @Override
        public String toString() {
            return "TextPattern{" +
                    "text='" + text + '\'' +
                    ", pattern='" + pattern + '\'' +
                    '}';
        }
    }

    public static class InvalidOption implements Serializable {

        @SerializedName("Text")
        private String text;

        @SerializedName("Type")
        private int type;

        public String getText() {
            return text;
        }

        /**
         * Maps the raw Type code by a fixed switch rather than through the enum's value field: 1
         * gives INVALID_PHONE, 2 INVALID_ADDRESS, 3 INVALID, and anything else, including 0 when
         * the Type key is absent, gives null, so callers must handle null.
         */
        public InvalidOptionType getInvalidOptionType() {
            switch (this.type) {
                case 1:
                    return InvalidOptionType.INVALID_PHONE;
                case 2:
                    return InvalidOptionType.INVALID_ADDRESS;
                case 3:
                    return InvalidOptionType.INVALID;
            }
            return null;
        }

        @Override
        public String toString() {
            return "InvalidOption{" +
                    "text='" + text + '\'' +
                    ", type=" + type +
                    '}';
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Each constant's value holds the same code that the switch in getInvalidOptionType tests, but
     * the switch does not read it, so a new constant needs its own case there to be returned.
     */
    public enum InvalidOptionType {
        INVALID_PHONE(1),
        INVALID_ADDRESS(2),
        INVALID(3);

        final int value;
        InvalidOptionType(int value){
            this.value = value;
        }
    }

    /**
     * Labels and options for a details check: yes and no labels and texts, an invalid label, an
     * options label and a list of InvalidOption entries, each null when its key is absent;
     * toString covers only the first five fields.
     */
    public static class DetailsValidationData implements Serializable {
        @SerializedName("DetailsValidationLabel")
        private String detailsValidationLabel;

        /**
         * YesLabel and NoLabel are separate keys from YesText and NoText further down; each getter
         * reads only its own field.
         */
        @SerializedName("YesLabel")
        private String yesLabel;

        @SerializedName("NoLabel")
        private String noLabel;

        @SerializedName("InvalidLabel")
        private String invalidLabel;

        @SerializedName("InvalidOptions")
        private List<InvalidOption> invalidOptions;

        public String getDetailsValidationLabel() {
            return detailsValidationLabel;
        }

        public String getInvalidLabel() {
            return invalidLabel;
        }

        /**
         * Null when the InvalidOptions key is absent; each entry's raw code is read through
         * getType or mapped through getInvalidOptionType.
         */
        public List<InvalidOption> getInvalidOptions() {
            return invalidOptions;
        }

        public String getNoLabel() {
            return noLabel;
        }

        public String getYesLabel() {
            return yesLabel;
        }

        @Override
        public String toString() {
            return "DetailsValidationData{" +
                    "detailsValidationLabel='" + detailsValidationLabel + '\'' +
                    ", yesLabel='" + yesLabel + '\'' +
                    ", noLabel='" + noLabel + '\'' +
                    ", invalidLabel='" + invalidLabel + '\'' +
                    ", invalidOptions=" + invalidOptions +
                    '}';
        }

        @SerializedName("InvalidOptionsLabel")
        private String invalidOptionsLabel;

        public String getInvalidOptionsLabel() {
            return invalidOptionsLabel;
        }

        @SerializedName("Label")
        private String label;

        public String getLabel() {
            return label;
        }

        @SerializedName("NoText")
        private String noText;

        public String getNoText() {
            return noText;
        }

        @SerializedName("YesText")
        private String yesText;

        public String getYesText() {
            return yesText;
        }
    }

    /**
     * Card-blocking screen data: title, subtitle, address and phone with their labels and validity
     * flags, a DetailsValidationData question, error and selection texts, and asterisk notes as
     * TextPattern entries.
     */
    public static class LeumiCardBlockingData implements Serializable {

        @SerializedName("Title")
        private String title;

        @Nullable
        @SerializedName("SubTitle")
        private String subtitle;

        @Nullable
        @SerializedName("AddressLabel")
        private String addressLabel;

        @Nullable
        @SerializedName("Address")
        private String address;

        /**
         * Boxed so three states survive parsing: true, false, or null when the key is absent;
         * unboxing it into a boolean while it is null throws NullPointerException.
         */
        @Nullable
        @SerializedName("IsAddressValid")
        private Boolean isAddressValid;

        @SerializedName("PhoneLabel")
        private String phoneLabel;

        @SerializedName("Phone")
        private String phone;

        @SerializedName("DetailsValidation")
        private DetailsValidationData detailsValidation;

        @SerializedName("SelectionErrorText")
        private String selectionErrorText;

        @SerializedName("Asterisks")
        private List<TextPattern> asterisks;

        /**
         * Boxed like isAddressValid and likewise null when the IsMobileValid key is absent, though
         * it carries no Nullable mark.
         */
        @SerializedName("IsMobileValid")
        private Boolean isMobileValid;

        @Nullable
        public String getAddress() {
            return address;
        }

        @Nullable
        public String getAddressLabel() {
            return addressLabel;
        }

        @Nullable
        public Boolean getIsAddressValid() {
            return isAddressValid;
        }

        public List<TextPattern> getAsterisks() {
            return asterisks;
        }

        public DetailsValidationData getDetailsValidation() {
            return detailsValidation;
        }

        public Boolean getIsMobileValid() {
            return isMobileValid;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneLabel() {
            return phoneLabel;
        }

        public String getSelectionErrorText() {
            return selectionErrorText;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "LeumiCardBlockingData{" +
                    "title='" + title + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", addressLabel='" + addressLabel + '\'' +
                    ", address='" + address + '\'' +
                    ", phoneLabel='" + phoneLabel + '\'' +
                    ", phone='" + phone + '\'' +
                    ", detailsValidation=" + detailsValidation +
                    ", selectionErrorText='" + selectionErrorText + '\'' +
                    ", asterisks=" + asterisks +
                    ", isMobileValid=" + isMobileValid +
                    ", isAddressValid=" + isAddressValid +
                    '}';
        }

        @SerializedName("ErrorText")
        private String errorText;

        public String getErrorText() {
            return errorText;
        }

        /** The asterisk texts, each a text and the part of it shown in bold (the same list as getAsterisks). */
        public List<TextPattern> getTextPatterns() {
            return asterisks;
        }

        @SerializedName("ValidationError")
        private String validationError;

        public String getValidationError() {
            return validationError;
        }

        /**
         * Tests only for null, so an empty address string still counts as present; hasPhone
         * applies the same rule to phone.
         */
        public boolean hasAddress() {
            return address != null;
        }

        public boolean hasPhone() {
            return phone != null;
        }

    }

    /**
     * One card's view, keyed by CIndex; CIndex, WS, BlockCodeYMsg, DLCPanels and TargetPanelIndex
     * carry no SerializedName and bind to keys spelled as those field names, while BlockText,
     * CardType and SectionId use their annotated keys.
     */
    public static class DLCardView implements Serializable {
        /**
         * Key used by getCardViewMap and getCardPanelsMap; a view lacking the CIndex key gets 0
         * and is filed under index 0.
         */
        private int CIndex;
        private String WS;
        private String BlockCodeYMsg;
        private List<DLCPanel> DLCPanels = null;
        /**
         * Boxed and null unless the TargetPanelIndex key is present, so a caller can tell no
         * target apart from index 0.
         */
        private Integer TargetPanelIndex = null;

        public String getBlockCodeYMsg() {
            return BlockCodeYMsg;
        }

        public int getCIndex() {
            return CIndex;
        }

        /**
         * The same list object that getCardPanelsMap stores under this view's index, so edits
         * through either reach both.
         */
        public List<DLCPanel> getDLCPanels() {
            return DLCPanels;
        }

        public Integer getTargetPanelIndex() {
            return TargetPanelIndex;
        }

        public String getWS() {
            return WS;
        }

        @Override
        public String toString() {
            return "DLCardView{" +
                    "CIndex=" + CIndex +
                    ", WS='" + WS + '\'' +
                    ", BlockCodeYMsg='" + BlockCodeYMsg + '\'' +
                    ", DLCPanels=" + DLCPanels +
                    '}';
        }

        @SerializedName("BlockText")
        private String blockText;

        public String getBlockText() {
            return blockText;
        }

        /**
         * CardType and SectionId are plain ints, 0 when their keys are absent.
         */
        @SerializedName("CardType")
        private int cardType;

        public int getCardType() {
            return cardType;
        }

        @SerializedName("SectionId")
        private int sectionId;

        public int getSectionId() {
            return sectionId;
        }
    }

    /**
     * Popup content with alias getters. Title and Tt are separate keys with separate getters,
     * message and body are separate keys that only setMessage joins, and getActionText reads the
     * ActionText key alone.
     */
    public static class ClientPopUp  implements Serializable {

        @SerializedName("Tt")
        private String Tt;

        @SerializedName("Txt")
        private String Txt;

        @SerializedName("Btn")
        private ClientButton btn;

        @SerializedName("Btn2")
        private ClientButton btn2;


        public ClientButton getBtn() {
            return btn;
        }

        public ClientButton getBtn2() {
            return btn2;
        }

        public String getTt() {
            return Tt;
        }

        public String getTxt() {
            return Txt;
        }

        /**
         * setBtn and setButton both replace btn, so either one changes what getBtn and getButton
         * return.
         */
        public void setBtn(ClientButton btn) {
            this.btn = btn;
        }

        public void setTt(String tt) {
            Tt = tt;
        }

        @SerializedName("ActionText")
        private String actionText;

        public String getActionText() {
            return actionText;
        }

        @SerializedName("Body")
        private String body;

        public String getBody() {
            return body;
        }

        /** The popup's button: the same object as btn. */
        public ClientButton getButton() {
            return btn;
        }

        public void setButton(ClientButton button) {
            this.btn = button;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        /** The popup's text as the server sends it (the Body key); null when it sent none. */
        public String getContent() {
            return body;
        }

        /** Sets the text the popup shows in its body, as when the server sent no content. */
        public void setMessage(String message) {
            // Writing both keeps getMessage, getBody and getContent in step after the call; the
            // parsed Body value is lost once this runs.
            this.message = message;
            this.body = message;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }
        /** The popup's sub-title line: its text (the Txt key). */
        public String getSubTitle() {
            return Txt;
        }
        /** The popup's second button (rate / later action): the same object as btn2. */
        public ClientButton getRate() {
            return btn2;
        }
    }

    /**
     * Contact options: Status, Message, Phone, Mode and the chat link bind by field name, while
     * SmsNumber, Url, IsOnline and ContactType use their keys and are also reached through the
     * alias getters below.
     */
    public static class SF implements Serializable {

        /**
         * Status (isStatus) and IsOnline (isOnline, isSuccess) are separate keys; isSuccess never
         * reads Status, so the two can disagree.
         */
        boolean Status;
        String Message;
        String Phone;
        Integer Mode;
        String WhatsAppURL;

        public Integer getMode() {
            return Mode;
        }

        public String getPhone() {
            return Phone;
        }

        public String getWhatsAppURL() {
            return WhatsAppURL;
        }

        public boolean isStatus() {
            return Status;
        }

        @Override
        public String toString() {
            return "SF{" +
                    "Status=" + Status +
                    ", Message='" + Message + '\'' +
                    ", Phone='" + Phone + '\'' +
                    ", Mode='" + Mode + '\'' +
                    ", WhatsAppURL='" + WhatsAppURL + '\'' +
                    '}';
        }

        @SerializedName("SmsNumber")
        private String smsNumber;

        public String getSmsNumber() {
            return smsNumber;
        }

        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }

        @SerializedName("IsOnline")
        private boolean isOnline;

        public boolean isOnline() {
            return isOnline;
        }

        /**
         * Boxed, as Mode is: null when the key is absent, and unboxing it into an int then throws
         * NullPointerException.
         */
        @SerializedName("ContactType")
        private Integer contactType;

        public Integer getContactType() {
            return contactType;
        }

        /** The same as isOnline: the service is open to be contacted. */
        public boolean isSuccess() {
            return isOnline;
        }

        /** The same as getContactType: 0 contacts by SMS (getSmsPhoneNumber), 1 by getCallPhoneNumber. */
        public Integer getActionPhone() {
            return contactType;
        }

        /** The same as getSmsNumber. */
        public String getSmsPhoneNumber() {
            return smsNumber;
        }

        /** The contact link for contact type 1 (the same as getUrl). */
        public String getCallPhoneNumber() {
            return url;
        }
    }

    /**
     * Button and ButtonText are separate keys; getButton reads only Button and getButtonText only
     * buttonText, with no fallback between them.
     */
    public static class CTopPanel implements Serializable {

        private String Title;
        private String Button;

        public String getButton() {
            return Button;
        }

        public String getTitle() {
            return Title;
        }

        @Override
        public String toString() {
            return "CTopPanel{" +
                    "Title='" + Title + '\'' +
                    ", Button='" + Button + '\'' +
                    '}';
        }

        @SerializedName("ButtonText")
        private String buttonText;

        public String getButtonText() {
            return buttonText;
        }
    }

    /**
     * One panel in a card view: Type, Title, STitle, Action, Image, Data and Value bind by field
     * name, while tags, the click and present tags, the generic popup and the flags use their
     * SerializedName keys. Value also serves as the panel's state, and client code records
     * animation through two separate flags.
     */
    public static class DLCPanel implements Serializable {

        private int Type;
        private String Title;
        private String STitle;
        private int Action;
        /**
         * Starts at -1 and keeps it when the Image key is absent, since Gson runs the implicit
         * no-argument constructor; a parsed 0 is a real value, distinct from -1.
         */
        private int Image = -1;
        private String Data;
        private Integer Value;
        /**
         * Client-side flag changed through setHasAnimated; it is independent of isAnimationPlayed,
         * which has its own key and setter.
         */
        private boolean hasAnimated = false;
        @SerializedName("Tags")
        private List<Tag> tags;
        @SerializedName("IsNew")
        private boolean isNew;
        @SerializedName("GenericPopup")
        private GlobalPopupData globalPopup;

        public int getAction() {
            return Action;
        }

        public String getData() {
            return Data;
        }

        public GlobalPopupData getGlobalPopup() {
            return globalPopup;
        }

        public int getImage() {
            return Image;
        }

        public String getSTitle() {
            return STitle;
        }

        /**
         * Returns the first tag in list order whose type is 1, whatever its value; null when tags
         * is absent or holds no type-1 tag. getFirstTypeTwoTag does the same for type 2.
         */
        public Tag getFirstTypeOneTag(){
            if (this.tags != null) {
                for(Tag tag : this.tags){
                    if(Tag.typeOf(tag) == 1) return tag;
                }
            }
            return null;
        }

        public Tag getFirstTypeTwoTag(){
            if (this.tags != null) {
                for(Tag tag : this.tags){
                    if(Tag.typeOf(tag) == 2) return tag;
                }
            }
            return null;
        }

        /**
         * Like getFirstTypeTwoTag but skips type-2 tags whose value is null: with tags [type 2,
         * value null] then [type 2, value "5"], getFirstTypeTwoTag returns the first and this
         * returns the second. An empty string counts as a value; getTypeOneTagWithValue applies
         * the same rule to type 1.
         */
        public Tag getTypeTwoTagWithValue(){
            if (this.tags != null) {
                for(Tag tag : this.tags){
                    if(Tag.typeOf(tag) == 2) {
                        if(Tag.valueOfTag(tag) != null) return tag;
                    }
                }
            }
            return null;
        }
        public Tag getTypeOneTagWithValue(){
            if (this.tags != null) {
                for(Tag tag : this.tags){
                    if(Tag.typeOf(tag) == 1) {
                        if(Tag.valueOfTag(tag) != null) return tag;
                    }
                }
            }
            return null;
        }
        public String getTitle() {
            return Title;
        }

        public int getType() {
            return Type;
        }

        public Integer getValue() {
            return Value;
        }

        public boolean isHasAnimated() {
            return hasAnimated;
        }
        public boolean isNew() {
            return isNew;
        }

        public void setHasAnimated(boolean hasAnimated) {
            this.hasAnimated = hasAnimated;
        }

        public void setSTitle(String STitle) {
            this.STitle = STitle;
        }

        public void setValue(Integer value) {
            Value = value;
        }

        @Override
        public String toString() {
            return "DLCPanel{" +
                    "Type=" + Type +
                    ", Title='" + Title + '\'' +
                    ", STitle='" + STitle + '\'' +
                    ", Action=" + Action +
                    ", Value=" + Value +
                    ", Data='" + Data + '\'' +
                    '}';
        }

        /**
         * Type (an int from the Type key) and TagType (a string from the TagType key) are separate
         * fields; the DLCPanel lookups test only type.
         */
        public static class Tag implements Serializable {
            @SerializedName("Type")
            private int type;
            @SerializedName("Category")
            private String category;
            @SerializedName("Action")
            private String action;
            @SerializedName("Label")
            private String label;
            @SerializedName("Value")
            private String value;

            public String getAction() {
                return action;
            }
            public String getCategory() {
                return category;
            }
            public String getLabel() {
                return label;
            }
            public String getValue() {
                return value;
            }

            public int getType() {
                return type;
            }

            /**
             * Package-private readers that the DLCPanel lookups use to reach the private fields;
             * each needs a non-null tag, so a null list element makes them throw
             * NullPointerException.
             */
            static int typeOf(Tag tag){ return tag.type;}

            static String valueOfTag(Tag tag){ return tag.value;}

            @SerializedName("TagType")
            private String tagType;

            public String getTagType() {
                return tagType;
            }
        }

        /**
         * ClickTag, FallbackClickTag, PresentTag and FallbackPresentTag are four separate keys,
         * each parsed into its own Tag and null when absent; the getters return them as is, and
         * none falls back to another.
         */
        @SerializedName("ClickTag")
        private DO369.DLCPanel.Tag clickTag;

        public DO369.DLCPanel.Tag getClickTag() {
            return clickTag;
        }

        @SerializedName("ExtraInfo")
        private String extraInfo;

        public String getExtraInfo() {
            return extraInfo;
        }

        @SerializedName("FallbackClickTag")
        private DO369.DLCPanel.Tag fallbackClickTag;

        public DO369.DLCPanel.Tag getFallbackClickTag() {
            return fallbackClickTag;
        }

        @SerializedName("FallbackPresentTag")
        private DO369.DLCPanel.Tag fallbackPresentTag;

        public DO369.DLCPanel.Tag getFallbackPresentTag() {
            return fallbackPresentTag;
        }

        @SerializedName("Popup")
        private String popup;

        public String getPopup() {
            return popup;
        }

        @SerializedName("PresentTag")
        private DO369.DLCPanel.Tag presentTag;

        public DO369.DLCPanel.Tag getPresentTag() {
            return presentTag;
        }

        /** A switch panel's state is its Value (1 on, 2 off), which the switch reads. */
        public Integer getState() {
            return Value;
        }

        @SerializedName("Status")
        private int status;

        public int getStatus() {
            return status;
        }

        @SerializedName("SubType")
        private int subType;

        public int getSubType() {
            return subType;
        }

        @SerializedName("IsAnimationPlayed")
        private boolean isAnimationPlayed;

        public boolean isAnimationPlayed() {
            return isAnimationPlayed;
        }

        public void setAnimationPlayed(boolean value) {
            this.isAnimationPlayed = value;
        }

        /**
         * Writes the same Value field as setValue and the parsed Value key, so getValue and
         * getState always agree; setState boxes its int, so only setValue can store null.
         */
        public void setState(int value) {
            this.Value = value;
        }

        @SerializedName("StatusText")
        private String statusText;

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
    }

    /**
     * General status block: Status, RC, Msg, url, HelpUrl and PayTitle bind by field name, while
     * AbroadMessage, ErrorMessage and Code use their keys; Status and Code are separate ints, each
     * 0 when absent.
     */
    public static class Gen implements Serializable {

        private int Status;
        private int RC;
        private String Msg;
        /**
         * Starts with a fixed default that stays unless the response carries a url key, since Gson
         * runs Gen's implicit no-argument constructor.
         */
        private String url = "https://www.cards.example/he-il/Cards/Pages/CardsList.aspx?utm_source=pay&utm_medium=button&utm_campaign=no_active_cards";
        private String HelpUrl;
        private String PayTitle;

        public String getMsg() {
            return Msg;
        }

        public String getPayTitle() {
            // Turns a missing PayTitle into an empty string so callers can use it without a null
            // check; the other getters here return null as parsed.
            return PayTitle == null ? "" : PayTitle;
        }

        public int getStatus() {
            return Status;
        }

        public String getHelpUrl() {
            return HelpUrl;
        }

        @Override
        public String toString() {
            return "Gen{" +
                    "Status=" + Status +
                    ", RC=" + RC +
                    ", Msg='" + Msg + '\'' +
                    ", url='" + url + '\'' +
                    ", HelpUrl='" + HelpUrl + '\'' +
                    ", PayTitle='" + PayTitle + '\'' +
                    '}';
        }

        @SerializedName("AbroadMessage")
        private String abroadMessage;

        public String getAbroadMessage() {
            return abroadMessage;
        }

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }


    }

    /**
     * A block of asterisk texts: a heading Tt, a list of SType codes, up to four AsteriksText
     * items, and annotated cancel, continue, block and delivery texts; each item is null when its
     * key is absent.
     */
    public static class DLAsTxt implements Serializable {
        List<Integer> SType;
        String Tt;
        AsteriksText Txt;
        AsteriksText Txt1;
        AsteriksText Txt2;
        AsteriksText Txt3;

        public List<Integer> getSType() {
            return SType;
        }

        public String getTt() {
            return Tt;
        }

        public AsteriksText getTxt() {
            return Txt;
        }

        public AsteriksText getTxt1() {
            return Txt1;
        }

        public AsteriksText getTxt2() {
            return Txt2;
        }

        public AsteriksText getTxt3() {
            return Txt3;
        }

        @Override
        public String toString() {
            return "DLAsTxt{" +
                    "SType=" + SType +
                    ", Tt='" + Tt + '\'' +
                    ", Txt=" + Txt +
                    ", Txt1=" + Txt1 +
                    ", Txt2=" + Txt2 +
                    ", Txt3=" + Txt3 +
                    '}';
        }

        public static class AsteriksTextEvent implements Serializable {
            String Pattern;
            String Event;
            int Type;

            public String getEvent() {
                return Event;
            }

            public String getPattern() {
                return Pattern;
            }

            public int getType() {
                return Type;
            }

            @Override
            public String toString() {
                return "AsteriksTextEvent{" +
                        "Pattern='" + Pattern + '\'' +
                        ", Event='" + Event + '\'' +
                        ", Type=" + Type +
                        '}';
            }

            @SerializedName("Target")
            private String target;

            public String getTarget() {
                return target;
            }
        }

        /**
         * BTxtPatt, BoldTexts and BoldWords are three separate lists from three keys; no getter
         * merges them, so a reader gets only the one it asks for.
         */
        public static class AsteriksText implements Serializable {
            List<String> BTxtPatt;
            String Txt;
            AsteriksTextEvent Event;

            public List<String> getBTxtPatt() {
                return BTxtPatt;
            }

            public AsteriksTextEvent getEvent() {
                return Event;
            }

            public String getTxt() {
                return Txt;
            }

            @Override
            public String toString() {
                return "AsteriksText{" +
                        "Txt='" + Txt + '\'' +
                        ", Event=" + Event +
                        ", BTxtPatt=" + BTxtPatt +
                        '}';
            }

            @SerializedName("BoldTexts")
            private List<String> boldTexts;

            public List<String> getBoldTexts() {
                return boldTexts;
            }

            @SerializedName("BoldWords")
            private List<String> boldWords;

            public List<String> getBoldWords() {
                return boldWords;
            }

            @SerializedName("Link")
            private String link;

            public String getLink() {
                return link;
            }


        }

        @SerializedName("CancelText")
        private DO369.DLAsTxt.AsteriksText cancelText;

        public DO369.DLAsTxt.AsteriksText getCancelText() {
            return cancelText;
        }

        @SerializedName("ContinueText")
        private DO369.DLAsTxt.AsteriksText continueText;

        public DO369.DLAsTxt.AsteriksText getContinueText() {
            return continueText;
        }

        /**
         * An object here, while the BlockText key of DLCardView is a plain string; the two are
         * unrelated fields.
         */
        @SerializedName("BlockText")
        private DO369.DLAsTxt.BlockText blockText;

        public DO369.DLAsTxt.BlockText getBlockText() {
            return blockText;
        }

        /**
         * An asterisk text (Txt, Event) like CancelText: the lost/stolen footer binds it as one
         * and reads its text through getText.
         */
        public static class BlockText extends AsteriksText {

            public String getText() {
                return getTxt();
            }
        }

        @SerializedName("DeliveryText")
        private DO369.DLAsTxt.DeliveryText deliveryText;

        public DO369.DLAsTxt.DeliveryText getDeliveryText() {
            return deliveryText;
        }

        /**
         * An asterisk text (Txt, Event) like CancelText: the lost/stolen footer binds it as one
         * and reads its text through getText.
         */
        public static class DeliveryText extends AsteriksText {

            public String getText() {
                return getTxt();
            }
        }
    }

    /**
     * Parsed from the AsteriskTexts key, separate from DLAsTxt; getAsteriskTexts shares no data
     * with getDLAsTxt and getDLastXT, though those two return the same list.
     */
    @SerializedName("AsteriskTexts")
    private List<DO369.DLAsTxt> asteriskTexts;

    public List<DO369.DLAsTxt> getAsteriskTexts() {
        return asteriskTexts;
    }

    @SerializedName("BlockingText")
    private String blockingText;

    public String getBlockingText() {
        return blockingText;
    }

    /**
     * Same field as getCarInsurancePopUp, differing only in letter case.
     */
    public GeneralPopupObj getCarInsurancePopup() {
        return carInsurancePopUp;
    }



    /**
     * Same list as getDLAsTxt.
     */
    public List<DLAsTxt> getDLastXT() {
        return DLAsTxt;
    }

    /** The end-of-service popup, under the name the card screen reads it. */
    public ClientPopUp getEndOfServiceData() {
        return endOfServicePopup;
    }



    /** The money-plus SSO popup the card-info screen opens (MoneyPlusSsoPopup). */
    @SerializedName("MoneyPlusData")
    private Interface585Response.DO.Panels.ClientPopUp moneyPlusData;

    public Interface585Response.DO.Panels.ClientPopUp getMoneyPlusData() {
        return moneyPlusData;
    }

    /**
     * Map keyed by card index straight from the Panels key; Gson reads the JSON object's keys as
     * strings and converts each to an Integer.
     */
    @SerializedName("Panels")
    private Map<Integer,List<DO369.DLCPanel>> panels;

    /** The panels by card index, as the card-info screen reads them: the card views' panels (getCardPanelsMap). */
    public Map<Integer,List<DO369.DLCPanel>> getPanels() {
        // Prefers the parsed Panels map; only when it is absent and the card views exist does it
        // build one through getCardPanelsMap, a new map per call. With both absent it returns
        // null, and an empty Panels map is returned as is rather than replaced.
        return panels == null && DLCardView != null ? getCardPanelsMap() : panels;
    }

    /**
     * Separate from the two insurer popups declared earlier under differently spelled keys; each
     * getter returns only its own field, so a response carrying one spelling leaves the other
     * null.
     */
    @SerializedName("PhoenixCarInsurancePopup")
    private GeneralPopupObj phoenixCarInsurancePopup;

    public GeneralPopupObj getPhoenixCarInsurancePopup() {
        return phoenixCarInsurancePopup;
    }

    @SerializedName("PhoenixMortgageInsurancePopup")
    private GeneralPopupObj phoenixMortgageInsurancePopup;

    public GeneralPopupObj getPhoenixMortgageInsurancePopup() {
        return phoenixMortgageInsurancePopup;
    }



    @SerializedName("Texts")
    private String texts;

    public String getTexts() {
        return texts;
    }





}
