/*
 * Holds a Gson-mapped server response whose DO payload carries cards, drop-down texts, monthly
 * totals with pie slices and bars, transaction rows grouped by section, and several panel, pop-up
 * and contact objects. Gson fills every field by reflection, using the @SerializedName key when
 * one is given and otherwise the Java field name. Callers then read the tree through getters. A
 * few methods derive values instead of passing them through: card status and icon, the
 * single-index card lookup, visible pie slices, font size, gradient colors and the row title
 * fallback. After parsing, callers change some client-side state through setters: the card checked
 * flag, row tag name and EzCount, and the pressed and dismissed flags. Card.isRestricted reads
 * global AppSession state rather than the card itself.
 */
package com.elvevo.app.models.response;

import android.graphics.Color;
import android.text.TextUtils;

import com.raltevo.android.vhbuildertools.session.AppSession;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renletix.leumicard.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Every nested type declared here implements Serializable, and none of them contains parsing code.
 * All JSON binding is Gson reflection over the fields, so renaming an unannotated field also
 * changes the JSON key it reads.
 */
public class Interface382Response extends BaseResponse implements Serializable {

    public DO DO;

    /**
     * The three overrides and getMessage all dereference the inherited CR without a null check.
     * They therefore expect the parsed response to carry it.
     */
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

    public DO getData() {
        return DO;
    }

    public String getMessage() {
        return CR.getMessageText();
    }

    public static class DO implements Serializable {


        @SerializedName("Cards")
        private List<Card> cards;

        /**
         * Comma-separated card indexes, read by hasSingleCardIndex and getCardNumberByIndex. It is
         * a different key from CardsIndexes, which fills cardsIndexes further down and is not read
         * by either helper.
         */
        @SerializedName("CardIndexes")
        private String cardIndexes;

        public String getCardIndexes() {
            return cardIndexes;
        }

        public List<Card> getCards() {
            return cards;
        }

        public DO388.DLCardsTotal.Debit getDebit() {
            return Debit;
        }

        public DropdownSettings getDropdownSettings() {
            return dropdownSettings;
        }

        public ExcelSection getExcelSection() {
            return ExcelSection;
        }

        public Gen getGen() {
            return Gen;
        }

        public GeneralUpsale getGeneralUpsale() {
            return generalUpsale;
        }

        public String getMonth() {
            return month;
        }

        /** The month of the loaded transactions, as the details request (656) takes it: the same as getMonth. */
        public String h() {
            return month;
        }

        public MonthTotalsItem getMonthTotals() {
            return MonthTotals;
        }

        public MoreInfo getMoreInfo() {
            return MoreInfo;
        }

        /**
         * Returns a new empty ArrayList when the key was missing, so callers can iterate without a
         * null check. A fresh fallback list is built on each call, so anything added to it is not
         * kept.
         */
        public List<Card> getMyMaxCards() {
            return myMaxCards == null ? new ArrayList<>() : myMaxCards;
        }


        public ClientPopUp getMyMaxPopup() {
            return myMaxPopup;
        }

        public PDFDapapSection getPdfDapapSection() {
            return PDFDapapSection;
        }

        /**
         * Returns the same SF reference as getDisplaySettings. A change made through one getter is
         * therefore seen through the other.
         */
        public SF getContactSettings() {
            return SF;
        }

        public List<Interface562Response.DO.Pnl.PanelData> getSalesPanels() {
            return salesPanels;
        }

        /**
         * Returns a card number only when cardIndexes names exactly one card. For example, "3"
         * plus a card whose index is 3 and number "1234" gives "1234". The inputs "3,5", null or
         * empty text, or no matching card all give the sentinel "-1". String.split drops trailing
         * empty strings, so "3," also counts as one index. On that path cards must be non-null,
         * and an entry such as " 3" makes Integer.parseInt throw NumberFormatException.
         */
        public String getCardNumberByIndex() {
            if (!TextUtils.isEmpty(cardIndexes)) {
                String[] indexesArray = cardIndexes.split(",");
                if (indexesArray.length == 1) {
                    for (Card card : cards) {
                        // The index text is parsed again for each card, and the first card in list
                        // order whose index matches wins. If two cards share index 3, the earlier
                        // one's number is returned.
                        if (Card.indexOf(card) == Integer.parseInt(indexesArray[0]))
                            return Card.numberOf(card);
                    }
                }
            }
            return "-1";
        }

        public Tagging getTagging() {
            return Tagging;
        }

        public Transactions getTransactions() {
            return Trans;
        }

        public NVerPopUp getUpdatesPopup() {
            return updatesPopup;
        }

        public Voices getVoices() {
            return voices;
        }

        public boolean isDropdownCards() {
            return isDropdownCards;
        }

        public boolean isShowAccountInDropdown() {
            return isShowAccountInDropdown;
        }


        /**
         * Bound from the key MonthTotals, since the field has no annotation. It holds the charge
         * texts, bar graph and pie slices that getMonthTotals hands out.
         */
        MonthTotalsItem MonthTotals;

        DO388.DLCardsTotal.Debit Debit;

        @SerializedName("IsDropdownCards")
        private boolean isDropdownCards;

        @SerializedName("ShowAccountInDropdown")
        private boolean isShowAccountInDropdown;

        MoreInfo MoreInfo;

        @SerializedName("Month")
        private String month;

        @SerializedName("UpdatesPopUp")
        NVerPopUp updatesPopup;

        @SerializedName("MyMaxCards")
        private List<Card> myMaxCards;

        /**
         * Bound from the key Trans. It is separate from sections (key Sections), although both
         * hold a Transactions object; the two are filled independently.
         */
        Transactions Trans;

        @SerializedName("DropdownSettings")
        private DropdownSettings dropdownSettings;

        Tagging Tagging;

        Gen Gen;

        @SerializedName("MyMaxPopUp")
        ClientPopUp myMaxPopup;

        PDFDapapSection PDFDapapSection;

        ExcelSection ExcelSection;

        Dapap Dapap;

        SF SF;

        @SerializedName("Voices")
        private Voices voices;

        @SerializedName("SalesPanels")
        List<Interface562Response.DO.Pnl.PanelData> salesPanels;


        String BillingOffsetTooltip;

        Camp Camp;

        USPanel USPanel;

        @SerializedName("GeneralUpsale")
        GeneralUpsale generalUpsale;

        /**
         * Applies the same split rule as getCardNumberByIndex, so it is true exactly when that
         * method reaches its card loop. "4" and "4," give true; "4,7", null or empty text give
         * false.
         */
        public boolean hasSingleCardIndex() {
            if (!TextUtils.isEmpty(cardIndexes)) {
                String[] indexesArray = cardIndexes.split(",");
                return indexesArray.length == 1;
            }
            return false;
        }

        @SerializedName("CardId")
        private String cardId;

        public String getCardId() {
            return cardId;
        }

        @SerializedName("CardNumber")
        private String cardNumber;

        public String getCardNumber() {
            return cardNumber;
        }

        /**
         * Bound from CardsIndexes. It is a separate key from CardIndexes, which the two index
         * helpers above read.
         */
        @SerializedName("CardsIndexes")
        private String cardsIndexes;

        public String getCardsIndexes() {
            return cardsIndexes;
        }



        @SerializedName("DebitDate")
        private String debitDate;

        public String getDebitDate() {
            return debitDate;
        }

        /** The contact settings (SF) under the name the transactions main screen reads. */
        public SF getDisplaySettings() {
            return SF;
        }

        @SerializedName("IugId")
        private String iugId;

        public String getIugId() {
            return iugId;
        }



        /** The transactions by section, in the lists of Transactions (approvals, pockets, foreign, ...). */
        @SerializedName("Sections")
        private Transactions sections;

        public Transactions getSections() {
            return sections;
        }

        /** The summary line above the sections: its title and text. */
        @SerializedName("Summary")
        private Summary summary;

        public Summary getSummary() {
            return summary;
        }

        public static class Summary implements Serializable {
            @SerializedName("Tt")
            private String title;
            @SerializedName("Txt")
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * Bound from IsCardsDropDownEnabled, a separate key from IsDropdownCards; no code here
         * links the two flags. Both are primitive booleans, so a missing key reads as false.
         */
        @SerializedName("IsCardsDropDownEnabled")
        private boolean isCardsDropDownEnabled;

        public boolean isCardsDropDownEnabled() {
            return isCardsDropDownEnabled;
        }

        @SerializedName("IsSingleCard")
        private boolean isSingleCard;

        public boolean isSingleCard() {
            return isSingleCard;
        }


        @SerializedName("Details")
        private Interface382Response.DO.Details details;

        public Interface382Response.DO.Details getDetails() {
            return details;
        }

        /**
         * Category breakdown that reuses PieDL. Its entries are filled through PieDL's annotated
         * fields (Amount, CategoryId, Title, Value and so on), next to a single title value.
         */
        public static class Details implements Serializable {

            @SerializedName("Categories")
            private List<Interface382Response.PieDL> categories;

            public List<Interface382Response.PieDL> getCategories() {
                return categories;
            }

            @SerializedName("TitleValue")
            private String titleValue;

            public String getTitleValue() {
                return titleValue;
            }
        }

        @SerializedName("TabsData")
        private Interface382Response.DO.TabsData tabsData;

        public Interface382Response.DO.TabsData getTabsData() {
            return tabsData;
        }

        /**
         * Wraps only the Statuses string list. getStatuses returns null when the key is missing,
         * not an empty list.
         */
        public static class TabsData implements Serializable {

            @SerializedName("Statuses")
            private List<String> statuses;

            public List<String> getStatuses() {
                return statuses;
            }
        }
    }

    /**
     * Strings grouped under the Voices key: category, collapse-state and month texts, a pie text
     * and a months list. No value is derived; each getter returns its key's value as sent.
     */
    public static class Voices implements Serializable {

        @SerializedName("AllCategories")
        private String allCategories;

        @SerializedName("CollapseClose")
        private String collapseClose;

        @SerializedName("CollapseOpen")
        private String collapseOpen;

        @SerializedName("MonthsCollapseClose")
        private String monthsCollapseClose;

        @SerializedName("MonthsCollapseOpen")
        private String monthsCollapseOpen;

        /**
         * Package-visible with no annotation modifier beyond the key, so code in the same package
         * can also reach it directly. getMonthsList returns this same list object.
         */
        @SerializedName("MonthsList")
        List<String> monthsList;

        @SerializedName("Pie")
        private String pie;

        public String getAllCategories() {
            return allCategories;
        }

        public String getCollapseClose() {
            return collapseClose;
        }

        public String getCollapseOpen() {
            return collapseOpen;
        }

        public String getMonthsCollapseClose() {
            return monthsCollapseClose;
        }

        public String getMonthsCollapseOpen() {
            return monthsCollapseOpen;
        }

        public List<String> getMonthsList() {
            return monthsList;
        }

        public String getPie() {
            return pie;
        }

        /**
         * Declared as a raw List, so Gson fills it with its generic values: maps for JSON objects,
         * Double for numbers, String for text. No typed model is used, and callers must cast the
         * elements themselves.
         */
        @SerializedName("Items")
        private List items;

        public List getItems() {
            return items;
        }
    }

    /**
     * Texts for the card drop-down in its open, closed and select-all states. Several come in a
     * plain form and a MyMax form. getClosedStateAllText chooses between one such pair by a flag;
     * every other variant has its own getter.
     */
    public static class DropdownSettings implements Serializable {

        @SerializedName("ButtonAllMyMaxText")
        private String buttonAllMyMaxText;

        @SerializedName("ButtonAllText")
        private String buttonAllText;

        @SerializedName("ButtonMultiCategoryText")
        private String buttonMultiCategoryText;

        @SerializedName("ButtonMultiText")
        private String buttonMultiText;

        @SerializedName("ButtonNoneText")
        private String buttonNoneText;

        @SerializedName("ButtonOneText")
        private String buttonOneText;

        @SerializedName("ClosedStateAllMyMaxText")
        private String closedStateAllMyMaxText;

        @SerializedName("ClosedStateAllText")
        private String closedStateAllText;

        @SerializedName("ClosedStateMultiText")
        private String closedStateMultiText;

        @SerializedName("ErrorMessage")
        private String errorMessage;

        @SerializedName("OpenStateMyMaxText")
        private String openStateMyMaxText;

        @SerializedName("OpenStateText")
        private String openStateText;

        @SerializedName("SelectAllMyMaxText")
        private String selectAllMyMaxText;

        @SerializedName("SelectAllText")
        private String selectAllText;

        @SerializedName("ShowAccount")
        private Boolean showAccount;

        public String getButtonAllMyMaxText() {
            return buttonAllMyMaxText;
        }

        public String getButtonAllText() {
            return buttonAllText;
        }

        public String getButtonMultiCategoryText() {
            return buttonMultiCategoryText;
        }

        public String getButtonMultiText() {
            return buttonMultiText;
        }

        public String getButtonNoneText() {
            return buttonNoneText;
        }

        public String getButtonOneText() {
            return buttonOneText;
        }

        /**
         * Chooses the MyMax text when isMyMax is true and the plain text otherwise. If the chosen
         * key was missing the result is null, even when the other variant is set.
         */
        public String getClosedStateAllText(boolean isMyMax) {
            return isMyMax ? closedStateAllMyMaxText : closedStateAllText;
        }

        /** The closed drop-down's title when every card is selected: the same as getClosedStateAllText. */
        public String getAllSelectedTitle(boolean isMyMax) {
            return getClosedStateAllText(isMyMax);
        }

        public String getClosedStateMultiText() {
            return closedStateMultiText;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getOpenStateMyMaxText() {
            return openStateMyMaxText;
        }

        public String getOpenStateText() {
            return openStateText;
        }

        public String getSelectAllMyMaxText() {
            return selectAllMyMaxText;
        }

        public String getSelectAllText() {
            return selectAllText;
        }

        @SerializedName("AllCardsTitle")
        private String allCardsTitle;

        public String getAllCardsTitle() {
            return allCardsTitle;
        }

        @SerializedName("AllMyMaxTitle")
        private String allMyMaxTitle;

        public String getAllMyMaxTitle() {
            return allMyMaxTitle;
        }

        @SerializedName("ErrorText")
        private String errorText;

        public String getErrorText() {
            return errorText;
        }

        @SerializedName("MyMaxTitle")
        private String myMaxTitle;

        public String getMyMaxTitle() {
            return myMaxTitle;
        }

        @SerializedName("OpenStateTitle")
        private String openStateTitle;

        public String getOpenStateTitle() {
            return openStateTitle;
        }

        /**
         * Returned as sent; no code in this class formats anything with it.
         */
        @SerializedName("SelectedCountFormat")
        private String selectedCountFormat;

        public String getSelectedCountFormat() {
            return selectedCountFormat;
        }
    }

    public static class Card implements Serializable {

        @SerializedName("AcStatus")
        private int acStatus;

        @SerializedName("BankAccount")
        private String bankAccount;

        @SerializedName("BlockCode")
        private String blockCode;

        @SerializedName("DisplayName")
        private String displayName;

        @SerializedName("HolderName")
        private String holderName;

        @SerializedName("ImageUrl")
        private String imageUrl;

        @SerializedName("Index")
        private int index;

        @SerializedName("Name")
        private String name;

        @SerializedName("Number")
        private String number;

        @SerializedName("Type")
        private int type;

        /**
         * Defaults to 1 for parsed cards through the no-arg constructor. setCardType and the
         * two-argument constructor are the other ways it changes.
         */
        private int cardType;

        private boolean isChecked;

        private String title;

        /**
         * Gson creates cards through this no-arg constructor when one is declared, so every parsed
         * card starts with cardType 1 and unchecked. The same applies to cards nested elsewhere,
         * such as TransactionRow.cardTypeData.
         */
        public Card() {
            cardType = 1;
            isChecked = false;
        }

        /**
         * Builds a card that is not read from JSON. It has only a cardType and a title; index
         * stays 0, and number, name and the other parsed fields stay null.
         */
        public Card(int cardType, String title) {
            isChecked = false;
            this.cardType = cardType;
            this.title = title;
        }

        /**
         * Static accessors used by DO.getCardNumberByIndex to read a card's private index and
         * number.
         */
        static int indexOf(Card card) {
            return card.index;
        }

        static String numberOf(Card card) {
            return card.number;
        }

        /**
         * Reads session state, not this card. It is true only when AppSession's getInterface382Do
         * returns an object and that object's isShowAccountInDropdown is false. With nothing
         * stored it gives false, and at any moment every card gives the same answer.
         */
        private boolean computeRestricted() {
            return AppSession.getInstance().getInterface382Do() != null && !AppSession.getInstance().getInterface382Do().isShowAccountInDropdown();
        }

        // 0 and 2 are returned as is, 1 with block code "Y" maps to 3, anything else to -1
        public int getStatusCode() {
            // Some traces: acStatus 1 with blockCode "N" falls through to -1, and acStatus 5 gives
            // -1. Objects.equals treats a null blockCode as not "Y" instead of throwing.
            int status = acStatus;
            if (status != 0 && status != 2) {
                if (status == 1 && Objects.equals(blockCode, "Y")) {
                    return 3;
                }
                status = -1;
            }
            return status;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        /**
         * Maps getStatusCode to an icon: 0 gives not_active, 2 gives not_activated, and both 3 and
         * -1 give temporarily_blocked. hasStatusIcon is what tells the -1 case apart from 3.
         */
        public int getStatusIcon() {
            int statusCode = getStatusCode();
            if (statusCode != 0) {
                if (statusCode != 2) {
                    return R.drawable.temporarily_blocked;
                }
                return R.drawable.not_activated;
            }
            return R.drawable.not_active;
        }

        /**
         * Prefixes the text with U+200F, the Unicode right-to-left mark. Number "1234" and name
         * "Gold" give that mark followed by "1234 Gold". A null number or name appears as the text
         * "null", because String.format prints null that way.
         */
        public String getNumberWithName() {
            return String.format("%s%s %s", "\u200f", number, name);
        }

        public int getCardType() {
            return cardType;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getHolderName() {
            return holderName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        /**
         * True exactly when getStatusCode is not -1, that is for acStatus 0, for acStatus 2, or
         * for acStatus 1 with blockCode "Y". Since && binds tighter than ||, the last pair is
         * tested together.
         */
        public boolean hasStatusIcon() {
            return acStatus == 0 || acStatus == 2 || acStatus == 1 && Objects.equals(blockCode, "Y");
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isRestricted() {
            return computeRestricted();
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @SerializedName("FormattedLabel")
        private String formattedLabel;

        public String getFormattedLabel() {
            return formattedLabel;
        }

        public String getName() {
            return name;
        }

        /**
         * An int read directly from the StatusDrawable key. Unlike getStatusIcon, it is not
         * derived from acStatus and blockCode, so the two can differ.
         */
        @SerializedName("StatusDrawable")
        private int statusDrawable;

        public int getStatusDrawable() {
            return statusDrawable;
        }

        @SerializedName("IsAccountAvailable")
        private boolean isAccountAvailable;

        public boolean isAccountAvailable() {
            return isAccountAvailable;
        }

        @SerializedName("IsActive")
        private boolean isActive;

        public boolean isActive() {
            return isActive;
        }

        @SerializedName("ViewType")
        private int viewType;

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    /**
     * One pie slice or category entry, with two groups of fields. Unannotated fields (ID, Sum,
     * Name, ILSSum, IsShow and others) bind by their Java names and serve the pie. Annotated
     * fields (Amount, CategoryId, Title and others) serve DO.Details. getId reads ID and
     * getCategoryId reads CategoryId, which are separate keys.
     */
    public static class PieDL implements Serializable {

        /**
         * Joins Sum and Name with a comma and a space, so Sum "1,200" and Name "Food" give "1,200,
         * Food". A missing value shows as "null" through string concatenation.
         */
        public String getSumWithName() {
            return Sum + ", " + Name;
        }

        public int getCurrency() {
            return Currency;
        }

        public int getId() {
            return ID;
        }

        public double getIlsSum() {
            return ILSSum;
        }

        public String getName() {
            return Name;
        }

        public String getPercentText() {
            return PercentText;
        }

        public String getSum() {
            return Sum;
        }

        public int getType() {
            return type;
        }

        public boolean isShow() {
            return IsShow;
        }

        /**
         * setName, setSum and setType change a parsed slice in place. Every holder of this same
         * object, including the MonthTotalsItem list it came from, sees the change.
         */
        public void setName(String name) {
            Name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The row kind a list of slices shows this slice as: the type value.
         */
        public int getViewType() {
            return type;
        }

        public void setSum(String sum) {
            Sum = sum;
        }

        int ID;
        int Currency;
        String RoundSum;
        String Sum;
        double ILSSum;
        String PercentText;
        String Name;
        /**
         * Starts at 0 and has no annotation. getType and getViewType both return it, and setType
         * is the way callers change it.
         */
        int type = 0;
        boolean IsShow;

        @SerializedName("Amount")
        private String amount;

        public String getAmount() {
            return amount;
        }

        @SerializedName("CategoryId")
        private int categoryId;

        public int getCategoryId() {
            return categoryId;
        }

        @SerializedName("CategoryName")
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        @SerializedName("ContentDescription")
        private String contentDescription;

        public String getContentDescription() {
            return contentDescription;
        }

        @SerializedName("Icon")
        private int icon;

        public int getIcon() {
            return icon;
        }

        @SerializedName("Percent")
        private String percent;

        public String getPercent() {
            return percent;
        }

        @SerializedName("SubCategoryId")
        private String subCategoryId;

        public String getSubCategoryId() {
            return subCategoryId;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("Value")
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * One bar of the months graph. The numeric sum and the formatted text are separate keys, and
     * neither is derived from the other.
     */
    public static class Bar implements Serializable {

        public String getDate() {
            return date;
        }

        public String getFormatedSum() {
            return formatedSum;
        }

        /**
         * Negative sums are clamped to 0, so -15.5 reads as 0 while 320.4 stays 320.4. The stored
         * field keeps the original value.
         */
        public double getSum() {
            return sum < 0 ? 0 : sum;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @SerializedName("Sum")
        private double sum;

        @SerializedName("IsFutureDebit")
        private boolean isFutureDebit;

        @SerializedName("FormatedSum")
        private String formatedSum;

        @SerializedName("Date")
        private String date;

        @SerializedName("IsSelected")
        private boolean isSelected;


    }

    /**
     * Carries Action, Category, Label, Type and Value, the same fields as USPanel.Tag, plus
     * EventType. TransactionRow uses this type for its spread-pay and EzCount tag lists, while
     * UpSale and GeneralUpsale use USPanel.Tag.
     */
    public static class Tags implements Serializable {

        public String getAction() {
            return action;
        }

        public String getCategory() {
            return category;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        @SerializedName("Action")
        private String action;

        @SerializedName("Category")
        private String category;


        @SerializedName("Label")
        private String label;

        @SerializedName("Type")
        private int type;

        @SerializedName("Value")
        private String value;

        @SerializedName("EventType")
        private int eventType;

        public int getEventType() {
            return eventType;
        }
    }

    /**
     * Groups the IPanel, RPanel and Promo objects, each bound from its own key. Any of the three
     * is null when its key is missing.
     */
    public static class Tagging implements Serializable {

        @SerializedName("IPanel")
        private IPanel iPanel;

        @SerializedName("RPanel")
        private RPanel rPanel;

        public IPanel getIPanel() {
            return iPanel;
        }

        public RPanel getRPanel() {
            return rPanel;
        }

        /**
         * Keys Btn, DShow and Tt. The title getter returns Tt, and DShow is an int passed through
         * unchanged.
         */
        public static class IPanel implements Serializable {

            @SerializedName("Btn")
            private Btn btn;

            @SerializedName("DShow")
            private int dShow;

            @SerializedName("Tt")
            private String tt;

            public int getDShow() {
                return dShow;
            }

            public String getTitle() {
                return tt;
            }
        }

        public static class RPanel implements Serializable {

            @SerializedName("Btn")
            private Btn btn;

            @SerializedName("Tt")
            private String tt;

            public Btn getButton() {
                return btn;
            }

            public String getTitle() {
                return tt;
            }

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("Text")
            private String text;

            public String getText() {
                return text;
            }

            /**
             * Nested label and title pair bound from the Action key. It is null when the key is
             * absent.
             */
            @SerializedName("Action")
            private Interface382Response.Tagging.RPanel.Action action;

            public Interface382Response.Tagging.RPanel.Action getAction() {
                return action;
            }

            public static class Action implements Serializable {

                @SerializedName("Label")
                private String label;

                public String getLabel() {
                    return label;
                }

                @SerializedName("Title")
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class Btn implements Serializable {

            @SerializedName("Action")
            private int action;

            @SerializedName("Name")
            private String name;

            @SerializedName("Type")
            private int type;

            public String getName() {
                return name;
            }
        }

        @SerializedName("Promo")
        private Interface382Response.Tagging.Promo promo;

        public Interface382Response.Tagging.Promo getPromo() {
            return promo;
        }

        public static class Promo implements Serializable {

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
        }
    }

    /**
     * Month totals: charge texts, bar graph, pie slices and a gradient. Unannotated fields bind by
     * their Java names (ChargesTitle, PieDL, AlreadyCharged and others); annotated ones bind by
     * key (Amount, Total, HasBars and others). The list field PieDL shares its element type's
     * name: in type position the name means the class, and in expression position it means the
     * field.
     */
    public static class MonthTotalsItem implements Serializable {


        public String getAlreadyCharged() {
            return AlreadyCharged;
        }

        public MonthsBarGraph getBarGraph() {
            return barGraph;
        }

        public String getCatTotalChargesForMonth() {
            return CatTotalChargesForMonth;
        }

        /**
         * Scans the slices in list order and returns the first whose ID equals id. It returns null
         * when the list is absent or nothing matches. With slices of IDs 4, 7 and 7, asking for 7
         * returns the first of the two.
         */
        public PieDL getPieSliceById(int id) {
            if (PieDL != null) {
                for (PieDL pieSlice : PieDL) {
                    if (pieSlice.getId() == id) {
                        return pieSlice;
                    }
                }
            }
            return null;
        }

        public String getChargesAmounts() {
            return ChargesAmounts;
        }

        public String getChargesTitle() {
            return ChargesTitle;
        }

        public ChargesAmountsGradient getGradient() {
            return gradient;
        }

        public String getMonthsBarGraphTabTitle() {
            return MonthsBarGraphTabTitle;
        }

        public String getNoticeToolTip() {
            return NoticeToolTip;
        }

        public String getOtherCategoriesButtonText() {
            return OtherCategoriesButtonText;
        }

        public String getOtherCategoriesText() {
            return OtherCategoriesText;
        }

        public List<PieDL> getPieSlices() {
            return PieDL;
        }

        /**
         * Returns null when PieDL is null or empty. As soon as there is at least one slice, it
         * returns a new list holding the IsShow slices in order. Slices marked true, false, true
         * give the first and third; all false gives an empty list, not null. Callers therefore
         * need both a null check and an empty check.
         */
        public List<PieDL> getVisiblePieSlices() {
            List<PieDL> visiblePieSlices = null;
            if (PieDL != null && !PieDL.isEmpty()) {
                for (PieDL pieSlice : PieDL) {
                    // The result list is created on the first loop pass, before IsShow is tested.
                    // This is why a non-empty source never yields null.
                    if (visiblePieSlices == null)
                        visiblePieSlices = new ArrayList<>();
                    if (pieSlice.isShow()) {
                        visiblePieSlices.add(pieSlice);
                    }
                }
            }
            return visiblePieSlices;
        }

        public String getPieDlTabTitle() {
            return PieDLTabTitle;
        }

        public String getPieTotal() {
            return PieTotal;
        }

        public double getPieTotalVal() {
            return PieTotalVal;
        }

        /**
         * Bound from the key ChargesAmountsGradient. getGradient returns it, and its getColors
         * parses both stored colors.
         */
        @SerializedName("ChargesAmountsGradient")
        ChargesAmountsGradient gradient;


        String ChargesTitle;

        String FixedCharge;

        boolean IsShowCreditLimitMsg;

        String AlreadyCharged;

        int ChargesAmountsFontSize;

        String ChargesAmounts;

        String NoticeToolTip;

        String OutOf;

        String FixedDebitNotice;

        String MonthsBarGraphTabTitle;

        String CatTotalChargesForMonth;

        @SerializedName("MonthsBarGraph")
        MonthsBarGraph barGraph;

        String PieDLTabTitle;

        String PieTotal;

        double PieTotalVal;

        List<PieDL> PieDL;

        String OtherCategoriesText;

        String OtherCategoriesButtonText;

        /**
         * Passes the server's size code through fontSizeFor instead of returning it.
         * getAmountFontSize, further down, returns its own field raw.
         */
        public int getChargesAmountsFontSize() {
            return fontSizeFor(ChargesAmountsFontSize);
        }

        /**
         * Code 0 gives 32 and every other code gives 24. A missing key leaves the int at 0 and
         * therefore also gives 32, while codes 1 or 5 give 24.
         */
        private int fontSizeFor(int chargesAmountsFontSize) {
            switch (chargesAmountsFontSize) {
                case 0:
                    return 32;
            }
            return 24;
        }

        /**
         * This check and hasAlreadyChargedAndNotice are mutually exclusive, and both are false
         * when AlreadyCharged is null or empty. With AlreadyCharged "500" and an empty
         * NoticeToolTip only this one is true; a non-empty NoticeToolTip switches the result to
         * the other check.
         */
        public boolean hasAlreadyChargedOnly() {
            return !TextUtils.isEmpty(AlreadyCharged) && TextUtils.isEmpty(NoticeToolTip);
        }

        public boolean hasAlreadyChargedAndNotice() {
            return !TextUtils.isEmpty(AlreadyCharged) && !TextUtils.isEmpty(NoticeToolTip);
        }

        @SerializedName("Amount")
        private String amount;

        public String getAmount() {
            return amount;
        }

        @SerializedName("AmountFontSize")
        private int amountFontSize;

        public int getAmountFontSize() {
            return amountFontSize;
        }

        @SerializedName("Percent")
        private String percent;

        public String getPercent() {
            return percent;
        }

        @SerializedName("Tooltip")
        private String tooltip;

        public String getTooltip() {
            return tooltip;
        }

        @SerializedName("Total")
        private String total;

        public String getTotal() {
            return total;
        }

        @SerializedName("HasBars")
        private boolean hasBars;

        public boolean hasBars() {
            return hasBars;
        }

        /**
         * Tests only for null, so an empty Total string still counts as present.
         */
        public boolean hasTotal() {
            return total != null;
        }
    }


    /**
     * Holds the bars, a formatted average and a list of per-month total strings, each bound from
     * its annotated key.
     */
    public static class MonthsBarGraph implements Serializable {

        public List<Bar> getBars() {
            return bars;
        }

        public String getFormatedAverage() {
            return formatedAverage;
        }

        public List<String> getMonthsGraphTotalsForVoiceOver() {
            return monthsGraphTotalsForVoiceOver;
        }


        @SerializedName("Average")
        private float average;

        @SerializedName("FormatedAverage")
        private String formatedAverage;


        @SerializedName("Bars")
        private List<Bar> bars;

        @SerializedName("MonthsGraphTotalsForVoiceOver")
        private List<String> monthsGraphTotalsForVoiceOver;


    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing Interface382Response. Its
     * fields bind by their Java names.
     */
    public class DLCardsTotal implements Serializable {

        String NextDebitDate;
        String chID;
        int CardStatus;
        boolean ShowMitoch;
        int ActivityStatus;
        String FixedDebit;
        String FixedDebitOneTime;
        String TotalCycleAmount;
        String ImmediateAmount;
        int Index;

        String Msg;

    }

    public static class ChargesAmountsGradient implements Serializable {
        @SerializedName("TopColor")
        String topColor;

        @SerializedName("BottomColor")
        String bottomColor;

        /**
         * Parses both colors on every call, bottom first and then top. BottomColor "#000000" and
         * TopColor "#FFFFFF" give {0xFF000000, 0xFFFFFFFF}. Color.parseColor throws
         * IllegalArgumentException for text it cannot parse, so both keys must hold color strings
         * such as #RRGGBB or #AARRGGBB.
         */
        public int[] getColors() {
            return new int[]{Color.parseColor(bottomColor), Color.parseColor(topColor)};
        }
    }


    /**
     * Status and code values. Msg, Status and RC bind by Java name, while Code, StatusCode,
     * SubCode, ErrorCode and ResultCode bind by annotated keys. Every int reads 0 when its key is
     * missing.
     */
    public static class Gen implements Serializable {

        public static final int NO_TRANSACTIONS = 10;
        public static final int NO_PERMISSION = 11;

        public String getMsg() {
            return Msg;
        }

        public int getRc() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * getRc returns RC, which is a separate key from the annotated ResultCode behind
         * getResultCode.
         */
        String Msg;
        int Status;
        int RC;

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }



        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }

        @SerializedName("SubCode")
        private int subCode;

        public int getSubCode() {
            return subCode;
        }

        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }

        @SerializedName("ResultCode")
        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }
    }

    /**
     * A title (Tt) and an int Action bound by field name. PDFDapapSection below has the same
     * shape.
     */
    public static class ExcelSection implements Serializable {

        public int getAction() {
            return Action;
        }

        public String getTt() {
            return Tt;
        }


        String Tt;
        int Action;
    }

    public static class PDFDapapSection implements Serializable {

        public int getAction() {
            return Action;
        }

        public String getTt() {
            return Tt;
        }


        String Tt;
        int Action;
    }

    /**
     * The initializers stay in effect when keys are missing, leaving empty texts and Action -1.
     */
    public static class Dapap implements Serializable {
        String DapapText = "";
        String BoldPattern = "";
        int Action = -1;
    }

    /**
     * Contact channel data: phone, a chat URL and type, an SMS number, a plain URL, and status and
     * enabled flags. Mode and ActionType are boxed Integers, so they read null rather than 0 when
     * the key is missing. Message and Phone start as empty strings.
     */
    public static class SF implements Serializable {

        boolean Status;

        public Integer getMode() {
            return Mode;
        }

        @SerializedName("Mode")
        Integer Mode;

        public String getPhone() {
            return Phone;
        }

        public String getWhatsAppURL() {
            return WhatsAppURL;
        }

        public boolean isStatus() {
            return Status;
        }

        String WhatsAppURL;
        String Message = "";
        String Phone = "";

        /**
         * Prints Status, Message, Phone, Mode and the URL field bound by name. The annotated
         * fields below (chat, SMS, Url, IsEnabled and ActionType) are not included.
         */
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

        @SerializedName("ChatType")
        private int chatType;

        public int getChatType() {
            return chatType;
        }

        @SerializedName("ChatUrl")
        private String chatUrl;

        public String getChatUrl() {
            return chatUrl;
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

        @SerializedName("IsEnabled")
        private boolean isEnabled;

        public boolean isEnabled() {
            return isEnabled;
        }

        @SerializedName("ActionType")
        private Integer actionType;

        public Integer getActionType() {
            return actionType;
        }
    }

    /**
     * The -1 initializers survive when a key is missing. -1 therefore marks a value that was not
     * sent, distinct from a real 0.
     */
    public static class Rate implements Serializable {
        @SerializedName("SpanInDays")
        private int spanInDays = -1;

        @SerializedName("RateInSpan")
        private int rateInSpan = -1;

        public int getRateInSpan() {
            return rateInSpan;
        }

        public int getSpanInDays() {
            return spanInDays;
        }

    }

    /**
     * A pop-up bound from the keys Tt, STt, Btn and Rate. Any nested object is null when its key
     * is absent.
     */
    public static class ClientPopUp implements Serializable {

        public ClientButton getButton() {
            return button;
        }

        public Rate getRate() {
            return rate;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("Tt")
        private String title;
        @SerializedName("STt")
        private String subTitle;
        @SerializedName("Btn")
        private ClientButton button;
        @SerializedName("Rate")
        private Rate rate;


    }

    public static class Camp implements Serializable {
        String Tt;
        String Txt;
    }

    /**
     * A text and a text pattern bound by the names Txt and TxtPtrn, returned as sent.
     */
    public static class MoreInfo implements Serializable {
        String Txt;
        String TxtPtrn;

        public String getText() {
            return Txt;
        }

        public String getTextPattern() {
            return TxtPtrn;
        }
    }

    /**
     * Holds transaction rows in two separate schemes. The List* fields bind by Java name, and each
     * is reachable through two getters; getListApprovals and getApprovals return the same list.
     * The annotated *Rows lists bind by key. The schemes are not linked, so a response that fills
     * one leaves the other null.
     */
    public static class Transactions implements Serializable {

        public List<TransactionRow> getListApprovals() {
            return ListApprovals;
        }

        List<TransactionRow> ListCycleDate;

        List<TransactionRow> ListImmediate;

        List<TransactionRow> ListForeign;

        List<TransactionRow> ListInformative;

        List<TransactionRow> ListApprovals;

        List<TransactionRow> ListMoneyPockets;

        public List<TransactionRow> getListCycleDate() {
            return ListCycleDate;
        }

        public List<TransactionRow> getListForeign() {
            return ListForeign;
        }

        public List<TransactionRow> getListImmediate() {
            return ListImmediate;
        }

        public List<TransactionRow> getListInformative() {
            return ListInformative;
        }

        public List<TransactionRow> getListMoneyPockets() {
            return ListMoneyPockets;
        }

        /** The section lists under the names the transaction screens read (getSections()). */
        public List<TransactionRow> getApprovals() {
            return ListApprovals;
        }

        public List<TransactionRow> getMoneyPockets() {
            return ListMoneyPockets;
        }

        public List<TransactionRow> getForeign() {
            return ListForeign;
        }

        public List<TransactionRow> getImmediate() {
            return ListImmediate;
        }

        public List<TransactionRow> getCycleDate() {
            return ListCycleDate;
        }

        public List<TransactionRow> getInformative() {
            return ListInformative;
        }

        /**
         * The annotated *Rows lists below each have a single getter, and no code here copies them
         * into the List* fields or back.
         */
        @SerializedName("ApprovedRows")
        private List<Interface382Response.TransactionRow> approvedRows;

        public List<Interface382Response.TransactionRow> getApprovedRows() {
            return approvedRows;
        }

        @SerializedName("CurrentRows")
        private List<Interface382Response.TransactionRow> currentRows;

        public List<Interface382Response.TransactionRow> getCurrentRows() {
            return currentRows;
        }

        @SerializedName("DeferredRows")
        private List<Interface382Response.TransactionRow> deferredRows;

        public List<Interface382Response.TransactionRow> getDeferredRows() {
            return deferredRows;
        }

        @SerializedName("OtherRows")
        private List<Interface382Response.TransactionRow> otherRows;

        public List<Interface382Response.TransactionRow> getOtherRows() {
            return otherRows;
        }

        @SerializedName("PendingRows")
        private List<Interface382Response.TransactionRow> pendingRows;

        public List<Interface382Response.TransactionRow> getPendingRows() {
            return pendingRows;
        }

        @SerializedName("RecurringRows")
        private List<Interface382Response.TransactionRow> recurringRows;

        public List<Interface382Response.TransactionRow> getRecurringRows() {
            return recurringRows;
        }

        @SerializedName("Rows")
        private List<Interface382Response.TransactionRow> rows;

        public List<Interface382Response.TransactionRow> getRows() {
            return rows;
        }
    }

    /**
     * One transaction or list row. Most unannotated fields start as empty strings, so their
     * getters return "" rather than null when a key is missing. Gson keeps these defaults because
     * it builds rows through the declared no-arg constructor. After parsing, setters change client
     * state such as the tag name, EzCount, banner flags, analytics and approval.
     */
    public static class TransactionRow implements Serializable {

        /**
         * ISO 4217 numeric currency codes: 840 for the US dollar, 978 for the euro and 376 for the
         * Israeli new shekel.
         */
        public static final int DOLLAR = 840;
        public static final int EURO = 978;
        public static final int NIS = 376;

        private String TotalTitle = "";
        private String TotalValue = "";
        private String TotalTitleSum = "";
        private String TotalTitleName = "";
        /**
         * Defaults to one line when the server sends no value.
         */
        private int TotalTitleLines = 1;


        private int CardIndex;

        private int CategoryID;

        private String CategoryName = "";
        private int Type;
        private int TableType;
        private int PaymentCurrency;
        private Date PaymentDate;
        private String CName = "";
        private String ActualPayment = "";
        private String MerchantDescription = "";
        private int PlanTypeInd;
        private String PlanDesc = "";

        public void setTotalTitle(String totalTitle) {
            TotalTitle = totalTitle;
        }

        public void setType(int type) {
            Type = type;
        }

        private String SendRecieveMoney = "";

        private String CalcAmount = "";
        private String CalcAmountTitle = "";
        private String TdmTranType = "";
        private String PurchaseDate = "";
        private String Comments = "";
        private String PromotionClub = "";
        private String PromotionAmount = "";
        private String OriginalAmount = "";
        private String MerchantAddress = "";
        private String MerchantCity = "";
        private String CountryName = "";
        private String MerchantCountryCode = "";
        private String MerchantPhoneNumber = "";
        private String AmountLeft = "";
        private String InterestAmount = "";
        private String AdjustmentAmount = "";
        private String AdjustmentTypeTitle = "";
        private String ExchangeCommissionAmount = "";
        private String ExchangeCommissionTypeTitle = "";
        private String WithdrawCommissionAmount = "";
        private String ExchangeRate = "";
        private String ExchangeRateTitle = "";
        private String ProcessingDate = "";
        private int IsLC;
        private String TDMCardToken = "";
        private String PurchaseTime = "";
        @Expose
        @SerializedName("IsEthocaReceipt")
        private boolean isEthocaReceipt = false;
        private boolean isApproval = false;
        private String CommissionVat = "";
        @Expose
        @SerializedName("TId")
        private String transactionId = "";
        @Expose
        @SerializedName("DiscKey")
        private String DiscKey = "";

        @Expose
        @SerializedName("CNum")
        private String cardNum = "";

        @Expose
        @SerializedName("IsSpreadingPay")
        private boolean IsSpreadingPay = false;

        @Expose
        @SerializedName("PrepBtn")
        private boolean showPrepaymentBtn = false;

        @Expose
        @SerializedName("SpreadPayBtn")
        private boolean showQuickSpreadPayBtn = false;

        private boolean CFeesEx = false;

        @SerializedName("IssExcRate")
        private String IssExcRate = "";

        @Expose
        @SerializedName("MoreDetails")
        private boolean moreDetails = false;

        @SerializedName("Recepient")
        private String recipient = "";

        /**
         * Bound from the Tag key. setTagName and setTagLabel rewrite it, clearTagName and
         * clearTagLabel null it, and both getTagName and getTaggingLabel read it.
         */
        @SerializedName("Tag")
        private String tagName;

        public void setShowTaggingBanner(boolean showTaggingBanner) {
            isShowTaggingBanner = showTaggingBanner;
        }

        private String taggingBannerSubTitle;

        private String taggingBannerTitle;

        @SerializedName("Doc")
        private DocumentForTransaction doc;

        @SerializedName("UpSale")
        private UpSale upSale;

        @SerializedName("SpreadPayBtnText")
        private String spreadPayBtnText;

        private int dShow;

        @SerializedName("SpreadPayBtnTags")
        private List<Tags> spreadPayTags = null;

        @SerializedName("ReceiptPDF")
        private String receiptPdf;

        private String TransactionReason = "";

        private boolean isShowTaggingBanner = false;

        /**
         * -1 means no tag number. resetEzCount and clearTagId restore -1, while setEzCount and
         * setTagId replace it. EzCountTags has no default list and stays null until it is set.
         */
        private int EzCount = -1;

        private List<Tags> EzCountTags = null;

        /**
         * Both flags default to true, unlike the other booleans here. A missing key therefore
         * leaves analytics on and the billing layout in a web view.
         */
        private boolean isAnalytics = true;

        private boolean DoesBillingLayoutOpenInWebView = true;

        private boolean IsOfferSpreadWithBenefit = false;

        /**
         * Kept so that Gson runs the field initializers. The constructors below build rows on the
         * client with only Type, and optionally a title and a category id, set.
         */
        public TransactionRow() {

        }

        /**
         * A row built here has TotalTitle "" and every other default intact, so getTitle returns
         * "" unless Title is set.
         */
        public TransactionRow(int typeOfItem) {
            Type = typeOfItem;
        }

        public void setDoc(DocumentForTransaction doc) {
            this.doc = doc;
        }

        public String getMerchantCity() {
            return MerchantCity;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /** The tag's name, as the transactions list sets it after tagging (516): the same as setTagName. */
        public void setTagLabel(String tagLabel) {
            this.tagName = tagLabel;
        }

        /** The tag's number (516 "EzCount"): the same as setEzCount. */
        public void setTagId(int tagId) {
            EzCount = tagId;
        }

        /** The tag's details (516 "EzCountTags"): the same as setEzCountTags. */
        public void setTagDetails(List<Tags> tagDetails) {
            EzCountTags = tagDetails;
        }

        /** Removes the tag's name: the same as clearTagName. */
        public void clearTagLabel() {
            tagName = null;
        }

        /** Removes the tag's number: the same as resetEzCount. */
        public void clearTagId() {
            EzCount = -1;
        }

        public String getMerchantCountryCode() {
            return MerchantCountryCode;
        }

        public void setTaggingBannerTitle(String taggingBannerTitle) {
            this.taggingBannerTitle = taggingBannerTitle;
        }

        public String getMerchantDescription() {
            return MerchantDescription;
        }


        public String getMerchantPhoneNumber() {
            return MerchantPhoneNumber;
        }

        /**
         * Autoboxes the primitive field, so the result is never null.
         */
        public Boolean getOfferSpreadWithBenefit() {
            return IsOfferSpreadWithBenefit;
        }

        public String getOriginalAmount() {
            return OriginalAmount;
        }

        public Date getPaymentDate() {
            return PaymentDate;
        }

        public String getPlanDesc() {
            return PlanDesc;
        }

        public int getPlanTypeInd() {
            return PlanTypeInd;
        }

        public String getProcessingDate() {
            return ProcessingDate;
        }

        public String getPromotionAmount() {
            return PromotionAmount;
        }

        public String getPromotionClub() {
            return PromotionClub;
        }

        public String getPurchaseDate() {
            return PurchaseDate;
        }

        /** The date a transaction row shows in the list: its purchase date, as the category list shows it. */
        public String getDate() {
            return PurchaseDate;
        }

        public String getPurchaseTime() {
            return PurchaseTime;
        }

        public String getReceiptPdf() {
            return receiptPdf;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getSendRecieveMoney() {
            return SendRecieveMoney;
        }

        public String getSpreadPayBtnText() {
            return spreadPayBtnText;
        }

        public List<Tags> getSpreadPayTags() {
            return spreadPayTags;
        }

        public String getTdmCardToken() {
            return TDMCardToken;
        }

        public int getTableType() {
            return TableType;
        }

        public String getTagName() {
            return tagName;
        }

        public String getTdmTranType() {
            return TdmTranType;
        }

        public String getTotalTitle() {
            return TotalTitle;
        }

        public int getTotalTitleLines() {
            return TotalTitleLines;
        }

        public String getTotalTitleName() {
            return TotalTitleName;
        }

        public String getActualPayment() {
            return ActualPayment;
        }

        public String getTotalTitleSum() {
            return TotalTitleSum;
        }

        public String getAdjustmentAmount() {
            return AdjustmentAmount;
        }

        public String getTotalValue() {
            return TotalValue;
        }

        public String getAdjustmentTypeTitle() {
            return AdjustmentTypeTitle;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getAmountLeft() {
            return AmountLeft;
        }

        public String getTransactionReason() {
            return TransactionReason;
        }

        public String getCName() {
            return CName;
        }

        public int getType() {
            return Type;
        }

        public String getCalcAmount() {
            return CalcAmount;
        }

        public UpSale getUpSale() {
            return upSale;
        }

        public String getCalcAmountTitle() {
            return CalcAmountTitle;
        }

        public String getWithdrawCommissionAmount() {
            return WithdrawCommissionAmount;
        }

        public int getCardIndex() {
            return CardIndex;
        }

        public boolean isAnalytics() {
            return isAnalytics;
        }

        public String getCardNum() {
            return cardNum;
        }

        public boolean isApproval() {
            return isApproval;
        }

        public int getCategoryId() {
            return CategoryID;
        }

        public boolean isCFeesEx() {
            return CFeesEx;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public boolean doesBillingLayoutOpenInWebView() {
            return DoesBillingLayoutOpenInWebView;
        }

        public String getComments() {
            return Comments;
        }

        public boolean isMoreDetails() {
            return moreDetails;
        }

        public String getCommissionVat() {
            return CommissionVat;
        }

        /**
         * Reads doc's Type key, which defaults to -1, not its separate DocumentType key. It is
         * false when doc is null.
         */
        public boolean isDocumentOfTypeTwo() {
            return doc != null && doc.getType() == 2;
        }

        public String getCountryName() {
            return CountryName;
        }

        /**
         * True when OriginalAmount is non-empty and differs from ActualPayment, ignoring case.
         * "100.00" against "100.00" gives false, "120 USD" against "100.00" gives true, and an
         * empty OriginalAmount gives false whatever ActualPayment holds.
         */
        public boolean hasOriginalAmountDifference() {
            return !TextUtils.isEmpty(OriginalAmount) && !OriginalAmount.equalsIgnoreCase(ActualPayment);
        }

        public String getDiscKey() {
            return DiscKey;
        }

        public boolean isShowPrepaymentBtn() {
            return showPrepaymentBtn;
        }

        public DocumentForTransaction getDoc() {
            return doc;
        }

        public boolean isShowQuickSpreadPayBtn() {
            return showQuickSpreadPayBtn;
        }

        public String getExchangeCommissionAmount() {
            return ExchangeCommissionAmount;
        }

        public boolean isSpreadingPay() {
            return IsSpreadingPay;
        }

        public String getExchangeCommissionTypeTitle() {
            return ExchangeCommissionTypeTitle;
        }

        /**
         * Returns the new value, so the result is always null.
         */
        public String clearTagName() {
            tagName = null;
            return tagName;
        }

        public String getExchangeRate() {
            return ExchangeRate;
        }

        /**
         * Always returns -1, the value just stored.
         */
        public int resetEzCount() {
            EzCount = -1;
            return EzCount;
        }

        public String getExchangeRateTitle() {
            return ExchangeRateTitle;
        }

        public void setAnalytics(boolean analytics) {
            isAnalytics = analytics;
        }

        /**
         * Lists only the first group of fields, up to CFeesEx. The annotated fields further down,
         * such as amount, sum, title, doc, upSale and tags, are not printed.
         */
        @Override
        public String toString() {
            return "TransactionRow{" +
                    "TotalTitle='" + TotalTitle + '\'' +
                    ", TotalValue='" + TotalValue + '\'' +
                    ", CardIndex=" + CardIndex +
                    ", CategoryID=" + CategoryID +
                    ", CategoryName='" + CategoryName + '\'' +
                    ", Type=" + Type +
                    ", TableType=" + TableType +
                    ", PaymentCurrency=" + PaymentCurrency +
                    ", PaymentDate=" + PaymentDate +
                    ", CName='" + CName + '\'' +
                    ", ActualPayment='" + ActualPayment + '\'' +
                    ", MerchantDescription='" + MerchantDescription + '\'' +
                    ", PlanTypeInd=" + PlanTypeInd +
                    ", PlanDesc='" + PlanDesc + '\'' +
                    ", SendRecieveMoney='" + SendRecieveMoney + '\'' +
                    ", CalcAmount='" + CalcAmount + '\'' +
                    ", CalcAmountTitle='" + CalcAmountTitle + '\'' +
                    ", TdmTranType='" + TdmTranType + '\'' +
                    ", PurchaseDate='" + PurchaseDate + '\'' +
                    ", Comments='" + Comments + '\'' +
                    ", PromotionClub='" + PromotionClub + '\'' +
                    ", PromotionAmount='" + PromotionAmount + '\'' +
                    ", OriginalAmount='" + OriginalAmount + '\'' +
                    ", MerchantAddress='" + MerchantAddress + '\'' +
                    ", MerchantCity='" + MerchantCity + '\'' +
                    ", CountryName='" + CountryName + '\'' +
                    ", MerchantCountryCode='" + MerchantCountryCode + '\'' +
                    ", MerchantPhoneNumber='" + MerchantPhoneNumber + '\'' +
                    ", AmountLeft='" + AmountLeft + '\'' +
                    ", InterestAmount='" + InterestAmount + '\'' +
                    ", AdjustmentAmount='" + AdjustmentAmount + '\'' +
                    ", AdjustmentTypeTitle='" + AdjustmentTypeTitle + '\'' +
                    ", ExchangeCommissionAmount='" + ExchangeCommissionAmount + '\'' +
                    ", ExchangeCommissionTypeTitle='" + ExchangeCommissionTypeTitle + '\'' +
                    ", WithdrawCommissionAmount='" + WithdrawCommissionAmount + '\'' +
                    ", ExchangeRate='" + ExchangeRate + '\'' +
                    ", ExchangeRateTitle='" + ExchangeRateTitle + '\'' +
                    ", ProcessingDate='" + ProcessingDate + '\'' +
                    ", IsLC=" + IsLC +
                    ", TDMCardToken='" + TDMCardToken + '\'' +
                    ", PurchaseTime='" + PurchaseTime + '\'' +
                    ", isApproval=" + isApproval +
                    ", CommissionVat='" + CommissionVat + '\'' +
                    ", transactionId='" + transactionId + '\'' +
                    ", DiscKey='" + DiscKey + '\'' +
                    ", cardNum='" + cardNum + '\'' +
                    ", IsSpreadingPay=" + IsSpreadingPay +
                    ", showPrepaymentBtn=" + showPrepaymentBtn +
                    ", showQuickSpreadPayBtn=" + showQuickSpreadPayBtn +
                    ", CFeesEx=" + CFeesEx +
                    '}';
        }

        public int getEzCount() {
            return EzCount;
        }

        /**
         * Nothing else in this class writes isApproval. Once marked, a row stays approved for the
         * life of the object.
         */
        public void markApproved() {
            isApproval = true;
        }

        public List<Tags> getEzCountTags() {
            return EzCountTags;
        }

        public void setDShow(int DShow) {
            dShow = DShow;
        }

        public String getInterestAmount() {
            return InterestAmount;
        }

        public int getIsLC() {
            return IsLC;
        }

        /**
         * Returns the value just stored, so setEzCount(5) yields 5.
         */
        public int setEzCount(int ezCount) {
            EzCount = ezCount;
            return EzCount;
        }

        public String getIssExcRate() {
            return IssExcRate;
        }

        public void setEzCountTags(List<Tags> ezCountTags) {
            EzCountTags = ezCountTags;
        }

        public String getMerchantAddress() {
            return MerchantAddress;
        }


        /**
         * These constructors set TotalTitle, not the annotated title. getTitle still shows the
         * value, because it falls back to TotalTitle when title is null.
         */
        public TransactionRow(int typeOfItem, String title) {
            Type = typeOfItem;
            TotalTitle = title;
        }

        public TransactionRow(int typeOfItem, String title, int categoryId) {
            Type = typeOfItem;
            TotalTitle = title;
            CategoryID = categoryId;
        }

        @SerializedName("Amount")
        private String amount;

        public String getAmount() {
            return amount;
        }

        @SerializedName("CardNumber")
        private String cardNumber;

        public String getCardNumber() {
            return cardNumber;
        }

        @SerializedName("ConversionCurrency")
        private String conversionCurrency;

        public String getConversionCurrency() {
            return conversionCurrency;
        }

        @SerializedName("ConversionRateCurrency")
        private String conversionRateCurrency;

        public String getConversionRateCurrency() {
            return conversionRateCurrency;
        }

        @SerializedName("ConversionSum")
        private String conversionSum;

        public String getConversionSum() {
            return conversionSum;
        }

        @SerializedName("DateText")
        private String dateText;

        public String getDateText() {
            return dateText;
        }

        @SerializedName("DealSum")
        private String dealSum;

        public String getDealSum() {
            return dealSum;
        }

        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
        }

        @SerializedName("DetailsText")
        private String detailsText;

        public String getDetailsText() {
            return detailsText;
        }

        @SerializedName("DigitalDocument")
        private String digitalDocument;

        public String getDigitalDocument() {
            return digitalDocument;
        }

        @SerializedName("Discount")
        private String discount;

        public String getDiscount() {
            return discount;
        }

        @SerializedName("DiscountAmount")
        private String discountAmount;

        public String getDiscountAmount() {
            return discountAmount;
        }

        @SerializedName("DiscountDescription")
        private String discountDescription;

        public String getDiscountDescription() {
            return discountDescription;
        }

        @SerializedName("DiscountKey")
        private String discountKey;

        public String getDiscountKey() {
            return discountKey;
        }

        @SerializedName("DiscountRate")
        private String discountRate;

        public String getDiscountRate() {
            return discountRate;
        }

        @SerializedName("DiscountSum")
        private String discountSum;

        public String getDiscountSum() {
            return discountSum;
        }

        /** The transaction's document (Doc) under the name the transactions main screen reads. */
        public DocumentForTransaction getDocument() {
            return doc;
        }

        @SerializedName("ExchangeCommissionCurrency")
        private String exchangeCommissionCurrency;

        public String getExchangeCommissionCurrency() {
            return exchangeCommissionCurrency;
        }

        @SerializedName("ForeignAddress")
        private String foreignAddress;

        public String getForeignAddress() {
            return foreignAddress;
        }

        @SerializedName("ForeignCurrency")
        private String foreignCurrency;

        public String getForeignCurrency() {
            return foreignCurrency;
        }

        @SerializedName("ForeignSum")
        private String foreignSum;

        public String getForeignSum() {
            return foreignSum;
        }

        @SerializedName("IconText")
        private String iconText;

        public String getIconText() {
            return iconText;
        }

        @SerializedName("MediumCode")
        private String mediumCode;

        public String getMediumCode() {
            return mediumCode;
        }

        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }

        @SerializedName("Phone")
        private String phone;

        public String getPhone() {
            return phone;
        }

        @SerializedName("QuickSpreadPayBtnText")
        private String quickSpreadPayBtnText;

        public String getQuickSpreadPayBtnText() {
            return quickSpreadPayBtnText;
        }

        /**
         * One of three separate type fields: RowType, the unannotated Type behind getType, and
         * TransactionType. setRowType overwrites the parsed RowType value.
         */
        @SerializedName("RowType")
        private int rowType;

        public int getRowType() {
            return rowType;
        }

        @SerializedName("SectionSum")
        private String sectionSum;

        public String getSectionSum() {
            return sectionSum;
        }

        @SerializedName("ServiceFriendIndicator")
        private int serviceFriendIndicator;

        public int getServiceFriendIndicator() {
            return serviceFriendIndicator;
        }

        @SerializedName("SplitPaymentText")
        private String splitPaymentText;

        public String getSplitPaymentText() {
            return splitPaymentText;
        }

        @SerializedName("SplitStatus")
        private int splitStatus;

        public int getSplitStatus() {
            return splitStatus;
        }

        @SerializedName("Sum")
        private String sum;

        public String getSum() {
            return sum;
        }

        @SerializedName("SumCount")
        private int sumCount;

        public int getSumCount() {
            return sumCount;
        }

        @SerializedName("SumText")
        private String sumText;

        public String getSumText() {
            return sumText;
        }

        @SerializedName("SumValue")
        private String sumValue;

        public String getSumValue() {
            return sumValue;
        }

        /** The label the list row shows: its tag's name ("Tag"), which setTagLabel (516) and clearTagLabel (517) change. */
        public String getTaggingLabel() {
            return tagName;
        }

        @SerializedName("Tags")
        private List<Interface382Response.Tags> tags;

        public List<Interface382Response.Tags> getTags() {
            return tags;
        }

        @SerializedName("Title")
        private String title;

        /** The row's title: the server's Title, else the one the (type, title) constructors set (TotalTitle). */
        public String getTitle() {
            return title != null ? title : TotalTitle;
        }

        @SerializedName("TransactionType")
        private int transactionType;

        public int getTransactionType() {
            return transactionType;
        }

        @SerializedName("TransactionTypeName")
        private String transactionTypeName;

        public String getTransactionTypeName() {
            return transactionTypeName;
        }

        @SerializedName("TypeText")
        private String typeText;

        public String getTypeText() {
            return typeText;
        }

        @SerializedName("UpdateDate")
        private String updateDate;

        public String getUpdateDate() {
            return updateDate;
        }

        @SerializedName("HasApprovalText")
        private boolean hasApprovalText;

        public boolean hasApprovalText() {
            return hasApprovalText;
        }

        /** The charge carries a fee (its details start with 470): the same flag as CFeesEx. */
        public boolean hasChargeFee() {
            return CFeesEx;
        }

        /**
         * True for any non-null doc, whatever its type. isDocumentOfTypeTwo additionally requires
         * doc's Type to be 2.
         */
        public boolean hasDocument() {
            return doc != null;
        }

        @SerializedName("HasExtraDetails")
        private boolean hasExtraDetails;

        public boolean hasExtraDetails() {
            return hasExtraDetails;
        }

        @SerializedName("HasGift")
        private boolean hasGift;

        public boolean hasGift() {
            return hasGift;
        }

        /**
         * OriginalAmount starts as "", so this is false only when the field has been set to null,
         * for example by an explicit JSON null.
         */
        public boolean hasOriginalAmount() {
            return OriginalAmount != null;
        }

        /**
         * isChargeFee, hasChargeFee and isCFeesEx all return the same CFeesEx flag.
         */
        public boolean isChargeFee() {
            return CFeesEx;
        }

        public boolean isShowTaggingBanner() {
            return isShowTaggingBanner;
        }

        @SerializedName("IsSplitPaymentEnabled")
        private boolean isSplitPaymentEnabled;

        public boolean isSplitPaymentEnabled() {
            return isSplitPaymentEnabled;
        }

        @SerializedName("IsSsoAction")
        private boolean isSsoAction;

        public boolean isSsoAction() {
            return isSsoAction;
        }

        @SerializedName("IsTagged")
        private boolean isTagged;

        public boolean isTagged() {
            return isTagged;
        }

        @SerializedName("IsTaggingBannerPending")
        private boolean isTaggingBannerPending;

        public boolean isTaggingBannerPending() {
            return isTaggingBannerPending;
        }

        @SerializedName("CategoryTitle")
        private String categoryTitle;

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public void setDigitalDocument(String value) {
            this.digitalDocument = value;
        }

        public void setRowType(int value) {
            this.rowType = value;
        }

        @SerializedName("ShowPromo")
        private boolean showPromo;

        public void setShowPromo(boolean showPromo) {
            this.showPromo = showPromo;
        }

        public void setTaggingBannerPending(boolean value) {
            this.isTaggingBannerPending = value;
        }

        /**
         * Parsed through Card's no-arg constructor, so this card also starts with cardType 1 and
         * unchecked.
         */
        @SerializedName("CardTypeData")
        private Interface382Response.Card cardTypeData;

        public Interface382Response.Card getCardTypeData() {
            return cardTypeData;
        }

        @SerializedName("PromoSubtitle")
        private String promoSubtitle;

        public void setPromoSubtitle(String promoSubtitle) {
            this.promoSubtitle = promoSubtitle;
        }

        @SerializedName("PromoTitle")
        private String promoTitle;

        public void setPromoTitle(String promoTitle) {
            this.promoTitle = promoTitle;
        }
    }

    /**
     * A row's attached document. Type defaults to -1 and the Tt and Txt texts to "", and those
     * defaults survive missing keys. DocumentType and Status are separate ints that read 0 when
     * absent.
     */
    public static class DocumentForTransaction implements Serializable {
        @SerializedName("Type")
        int type = -1;
        @SerializedName("Tt")
        String title = "";
        @SerializedName("Txt")
        String text = "";

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        @SerializedName("DocumentType")
        private int documentType;

        public int getDocumentType() {
            return documentType;
        }

        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }

        @SerializedName("Status")
        private int status;

        public int getStatus() {
            return status;
        }
    }

    /**
     * Mixes unannotated fields bound by Java name, most starting as "", with annotated keys such
     * as ActionType, Color, LinkUrl and Url. isPressed and isDismissed are changed by their
     * setters after parsing.
     */
    public static class UpSale implements Serializable {

        @SerializedName("SchemeActionType")
        private String schemeActionType;

        @SerializedName("SchemeExtraData")
        private String schemeExtraData;

        public String getBackgroundColor() {
            return BackgroundColor;
        }

        public int getCategoryNameForLead() {
            return CategoryNameForLead;
        }

        public String getSchemeActionType() {
            return schemeActionType;
        }

        public String getSchemeExtraData() {
            return schemeExtraData;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getSubTitleForFailureMessage() {
            return SubTitleForFailureMessage;
        }

        public String getSubTitleForSuccessMessage() {
            return SubTitleForSuccessMessage;
        }

        public List<USPanel.Tag> getTags() {
            return tags;
        }

        public String getTitle() {
            return Title;
        }

        public String getTitleForFailureMessage() {
            return TitleForFailureMessage;
        }

        public String getTitleForSuccessMessage() {
            return TitleForSuccessMessage;
        }

        public int getUpSaleId() {
            return UpSaleId;
        }

        public String getUrlForCampaign() {
            return UrlForCampaign;
        }

        public boolean isDismissed() {
            return isDismissed;
        }

        public boolean isPressed() {
            return isPressed;
        }

        public void setDismissed(boolean dismissed) {
            isDismissed = dismissed;
        }

        public void setPressed(boolean pressed) {
            isPressed = pressed;
        }

        String UpSaleName = "";
        String Title = "";
        String SubTitle = "";
        String UrlForCampaign = "";
        String BackgroundColor = "";
        String FontColor = "";
        int UpSaleId;

        String TitleForFailureMessage = "";
        String SubTitleForFailureMessage = "";

        String TitleForSuccessMessage = "";
        String SubTitleForSuccessMessage = "";

        int CategoryNameForLead;
        String ProductNameForLead = "";
        String ReferalSiteForLead = "";

        /**
         * Both start false and are not annotated. Under default Gson settings they would only be
         * filled by keys with these exact names.
         */
        boolean isPressed = false;
        boolean isDismissed = false;

        /**
         * Uses USPanel.Tag rather than the top-level Tags type, so there is no eventType here.
         */
        @SerializedName("Tags")
        private List<USPanel.Tag> tags = null;

        @SerializedName("ActionType")
        private int actionType;

        public int getActionType() {
            return actionType;
        }

        @SerializedName("AltSubTitle")
        private String altSubTitle;

        public String getAltSubTitle() {
            return altSubTitle;
        }

        @SerializedName("AltTitle")
        private String altTitle;

        public String getAltTitle() {
            return altTitle;
        }

        @SerializedName("Color")
        private String color;

        public String getColor() {
            return color;
        }

        @SerializedName("FollowUpSubTitle")
        private String followUpSubTitle;

        public String getFollowUpSubTitle() {
            return followUpSubTitle;
        }

        @SerializedName("FollowUpTitle")
        private String followUpTitle;

        public String getFollowUpTitle() {
            return followUpTitle;
        }

        @SerializedName("LinkType")
        private String linkType;

        public String getLinkType() {
            return linkType;
        }

        @SerializedName("LinkUrl")
        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * A banner-style object bound from the keys Txt, BTxt, Lottie, TextColor, BackgroundColor,
     * Tags, Event and AnimationUrl. It reuses USPanel's Tag and Event types.
     */
    public static class GeneralUpsale implements Serializable {

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBoldText() {
            return boldText;
        }

        public String getLottie() {
            return lottie;
        }

        public USPanel.Event getPanelEvent() {
            return panelEvent;
        }

        public List<USPanel.Tag> getTags() {
            return tags;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        @SerializedName("Txt")
        private String text;
        @SerializedName("BTxt")
        private String boldText;
        @SerializedName("Lottie")
        private String lottie;
        @SerializedName("TextColor")
        private String textColor;

        @SerializedName("BackgroundColor")
        private String backgroundColor;

        @SerializedName("Tags")
        private List<USPanel.Tag> tags;

        @SerializedName("Event")
        private USPanel.Event panelEvent;

        /**
         * Prints every field except animationUrl. panelEvent and tags appear through their own
         * toString, and the shown Tag and Event types do not override it.
         */
        @Override
        public String toString() {
            return "GeneralUpsale{" +
                    "text='" + text + '\'' +
                    ", boldText='" + boldText + '\'' +
                    ", textColor='" + textColor + '\'' +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    ", lottie='" + lottie + '\'' +
                    ", panelEvent=" + panelEvent +
                    ", tags=" + tags +
                    '}';
        }

        @SerializedName("AnimationUrl")
        private String animationUrl;

        public String getAnimationUrl() {
            return animationUrl;
        }

    }

    /**
     * Defines the Tag and Event types that UpSale and GeneralUpsale reuse. It also binds its own
     * Txt, BTxt, Tags and Event keys.
     */
    public static class USPanel implements Serializable {


        @SerializedName("Txt")
        private String txt;
        @SerializedName("BTxt")
        private String bTxt;
        @SerializedName("Tags")
        private List<Tag> tags = null;

        @SerializedName("Event")
        private Event event;

        public static class Tag implements Serializable {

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

            @SerializedName("Action")
            private String action;

            @SerializedName("Category")
            private String category;


            @SerializedName("Label")
            private String label;

            @SerializedName("Type")
            private int type;

            @SerializedName("Value")
            private String value;


        }

        /**
         * An event with an int Type, a Data string and an int Id. Each reads its type default (0
         * or null) when its key is missing.
         */
        public static class Event implements Serializable {

            @SerializedName("Type")
            private int type;

            @SerializedName("Data")
            private String data;

            public int getType() {
                return type;
            }

            public String getData() {
                return data;
            }

            @SerializedName("Id")
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
