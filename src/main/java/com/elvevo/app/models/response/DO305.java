/*
 * Holds a parsed account response: the user's cards, pending agreements, settings, user details,
 * the card catalog and several optional blocks. Its field getters return the stored objects
 * themselves, so a caller that changes a returned list changes this response. Fields without
 * @SerializedName take their JSON key from the field name under Gson's default naming, so renaming
 * one changes which key fills it. Beyond plain access, the class derives views from the card list
 * (lookup by index, an index-to-image map, a multiple-holders check) and writes a small JSON text
 * from the Gen block. Every nested type shown here implements Serializable, as the outer class
 * does.
 */
package com.elvevo.app.models.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DO305  implements Serializable {

    /**
     * The public fields can be read and replaced directly, bypassing the getters and
     * setAgreements.
     */
    public List<DLAgr> DLAgr;
    /**
     * Card list walked by findCardByIndex, getCardImageMap and hasMultipleHolders; it stays null
     * when the response has no DLCards key.
     */
    public List<DLCards> DLCards;
    public DO301 DO301;
    /**
     * Private, unlike its neighbours, so only getServiceInfo exposes it.
     */
    private DO369 DO369;
    /**
     * Read by both getAuthInfo and getAdditionalData, which return this one object.
     */
    private CardMenuResponse DO682;
    public Gen Gen;
    public GenCard GenCard;
    // The key of the account info
    String Key;

    /**
     * Returns the live list, so a caller's changes show in this response; null when the key was
     * absent or after setAgreements(null).
     */
    public List<DLAgr> getAgreements() {
        return DLAgr;
    }

    /** Replaces the pending agreements; null once the user has accepted the changed terms. */
    public void setAgreements(List<DLAgr> agreements) {
        this.DLAgr = agreements;
    }

    public List<DLCards> getCards() {
        return DLCards;
    }

    public DO301 getSettings() {
        return DO301;
    }

    public DO369 getServiceInfo() {
        return DO369;
    }

    /**
     * Returns the same DO682 object as getAdditionalData.
     */
    public CardMenuResponse getAuthInfo() {
        return DO682;
    }

    /**
     * Scans the cards in order and returns the first whose Index equals the argument, or null when
     * none matches; with duplicate indices, later cards are never reached. Precondition: DLCards
     * must be non-null, because the loop iterates it directly. It compares Index, the value
     * getIndex and getCIndex return, not the CardId or CardIndex keyed fields.
     */
    public DLCards findCardByIndex(int cardId) {
        for (DLCards crd : this.DLCards) {
            if (crd.getIndex() == cardId)
            {
                return crd;
            }
        }
        return null;
    }

    public String getKey() {
        return Key;
    }

    public Gen getUserInfo() {
        return Gen;
    }

    public GenCard getCardCatalog() {
        return GenCard;
    }

    /**
     * Builds a new map from each card's Index to its CatalogImage, in list order, so a later card
     * with a repeated index overwrites the earlier entry. It returns null rather than an empty map
     * when DLCards is null or empty, so callers must check for null. Example: cards with Index 3
     * and 5 and CatalogImage 10 and 12 give {3=10, 5=12}; two cards both with Index 3 keep only
     * the second one's image.
     */
    public Map<Integer, Integer> getCardImageMap() {
        Map<Integer, Integer> cardMap = null;
        if (this.DLCards != null && this.DLCards.size() > 0) {
            cardMap = new HashMap<>();
            for (DLCards c : this.DLCards) {
                cardMap.put(c.getIndex(), c.getCatalogImage());
            }
        }
        return cardMap;
    }

    /**
     * Collects the distinct HolderName values of all cards and reports whether there are at least
     * two; a null or empty card list yields false. A null name counts as one distinct value, since
     * HashSet accepts null: holders "A" and "A" give false, while "A" and null give true.
     * Comparison is exact String equality, so names that differ only in case or spacing count as
     * different holders.
     */
    public boolean hasMultipleHolders()
    {
        Set<String> holderNames = new HashSet<>();
        if (this.DLCards != null) {
            for (DLCards c : this.DLCards) {
                holderNames.add(c.getHolderName());
            }
        }
        return holderNames.size()>1;
    }

    /**
     * Writes a flat JSON object with UserName, FirstName, LastName, MobNum and CovAsMobNum from
     * the Gen block, each passed through escapeJson so quotes and backslashes in a value cannot
     * end the string literal early. Requires Gen to be non-null. A null field does not become JSON
     * null: String.valueOf turns it into the text null, so it appears as the quoted string "null".
     * No other Gen field is written.
     */
    public String toUserJson() {

        return "{\"UserName\":\"" + escapeJson(this.Gen.UserName) +
                "\",\"FirstName\":\""+ escapeJson(this.Gen.FirstName) +
                "\",\"LastName\":\""+ escapeJson(this.Gen.LastName) +
                "\",\"MobNum\":\""+ escapeJson(this.Gen.MobNum) +
                "\",\"CovAsMobNum\":\""+ escapeJson(this.Gen.CovAsMobNum) +
                "\"}";
    }

    private static String escapeJson(String value) {
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    public static class DLCards implements Serializable {
        int Index;
        String Number;
        String Name;
        String HolderName;
        int Type;
        int Catalog;
        String ImageUrl;
        String ProgDefaults;
        int AcStatus;
        String ExpDate;
        int HCEState;
        String FCardId;
        int LimitType;
        String Balance;
        String CWToken;
        /**
         * Starts empty so getFullCardNumber yields just Number when no BIN is given.
         */
        String BinNumber = "";
        int CatalogImage;
        String BlockCode;
        boolean isVerifiedBySDK;
        boolean isDefaultCard;
        boolean IsMain;
        int DCIDErrorCode;
        boolean IsDigCardApp = false;
        boolean IsBankChanged = false;
        boolean IsContactless = false;
        int IssuerID;
        /**
         * getIssuerType returns -1 when the response omits IssuerType.
         */
        int IssuerType = -1;
        /**
         * Separate from IsBankChanged: each has its own key and getter, isBankChangeStatus reading
         * this one and isBankChanged the other.
         */
        boolean IsBankCahnged = false;
        boolean IsHCETapAllowed;
        boolean IsPrePaidCard = false;
        /**
         * Gson reads it from the key loanExtraData as a MySpannableString; setLoanExtraData can
         * also replace it.
         */
        MySpannableString loanExtraData;
        boolean IsDefaultToken = false;
        boolean IsTokenActive = false;
        boolean IsTokenVerification = false;
        boolean IsAllowedToCancelCard = false;
        /**
         * isRegHolder returns true unless the response or setIsRegHolder sets false.
         */
        boolean IsRegHolder = true;

        public int getAcStatus() {
            return this.AcStatus;
        }

        public String getBalance() {
            return this.Balance;
        }

        public String getBinNumber() {
            return this.BinNumber;
        }

        public String getBlockCode() {
            return this.BlockCode;
        }

        public String getCWToken() {
            return this.CWToken;
        }

        public int getCatalogImage() {
            return this.CatalogImage;
        }

        public String getExpDate() {
            return this.ExpDate;
        }

        public String getHolderName() {
            return this.HolderName;
        }

        public int getIndex() {
            return this.Index;
        }

        /** The same as getIndex: the card index (cIndex) the card requests and card menus use. */
        public int getCIndex() {
            return this.Index;
        }

        public int getIssuerID() {
            return this.IssuerID;
        }

        public int getIssuerType() {
            return this.IssuerType;
        }

        public int getLimitType() {
            return this.LimitType;
        }

        public MySpannableString getLoanExtraData() {
            return this.loanExtraData;
        }

        public String getName() {
            return this.Name;
        }

        public String getNumber() {
            return this.Number;
        }

        /**
         * Concatenates BinNumber and Number with no separator: BinNumber "123456" and Number
         * "7890" give "1234567890", and the default empty BinNumber gives "7890". A null part
         * appears as the text null, since string concatenation converts null that way.
         */
        public String getFullCardNumber() {
            return this.BinNumber + this.Number;
        }

        public String getProgDefaults() {
            return this.ProgDefaults;
        }

        public int getType() {
            return this.Type;
        }

        public String getImageUrl() { return  this.ImageUrl; }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("***********************Card****************************\n");
            sb.append("Index: ").append(this.Index).append("\n");
            sb.append("Number: ").append(this.Number).append("\n");
            sb.append("Name: ").append(this.Name).append("\n");
            sb.append("Holder Name: ").append(this.HolderName).append("\n");
            sb.append("Type: ").append(this.Type).append("\n");
            sb.append("Exp Date: ").append(this.ExpDate).append("\n");
            sb.append("HCE State: ").append(this.HCEState).append("\n");
            sb.append("FCardId: ").append(this.FCardId).append("\n");
            sb.append("LimitType: ").append(this.LimitType).append("\n");
            sb.append("Is Main: ").append(this.IsMain).append("\n");
            sb.append("DCID Error Code: ").append(this.DCIDErrorCode).append("\n");
            sb.append("Is Verified By SDK: ").append(this.isVerifiedBySDK).append("\n");
            sb.append("Is Default Card: ").append(this.isDefaultCard).append("\n");
            sb.append("Block Code: ").append(this.BlockCode).append("\n");
            sb.append("*******************************************************\n");

            return sb.toString();
        }

        public boolean isAllowedToCancelCard() {
            return this.IsAllowedToCancelCard;
        }

        public boolean isBankChangeStatus() {
            return this.IsBankCahnged;
        }

        public boolean isBankChanged() {
            return this.IsBankChanged;
        }

        public boolean isContactless() {
            return this.IsContactless;
        }

        public boolean isDefaultToken() {
            return this.IsDefaultToken;
        }
        public boolean isTokenActive() {
            return this.IsTokenActive;
        }

        public boolean isTokenVerification() {
            return this.IsTokenVerification;
        }

        public boolean isVerifiedBySDK() {
            return this.isVerifiedBySDK;
        }

        /**
         * Changes the result of isActiveStatus, which treats only 1 and 2 as active.
         */
        public void setAcStatus(int i) {
            this.AcStatus = i;
        }

        public void setBalance(String balance) {
            this.Balance = balance;
        }

        public void setBinNumber(String binNumber) {
            this.BinNumber = binNumber;
        }

        public void setBlockCode(String blockCode) {
            this.BlockCode = blockCode;
        }

        public void setCWToken(String cWToken) {
            this.CWToken = cWToken;
        }

        public void setCatalog(int i) {
            this.Catalog = i;
        }

        public void setCatalogImage(int catalogImage) {
            this.CatalogImage = catalogImage;
        }

        public void setDefaultToken(boolean isDefaultToken) {
            this.IsDefaultToken = isDefaultToken;
        }

        public void setIsDigCardApp(boolean IsDigCardApp) {
            this.IsDigCardApp = IsDigCardApp;
        }

        public void setExpDate(String expDate) {
            this.ExpDate = expDate;
        }

        public void setFCardId(String fCardId) {
            this.FCardId = fCardId;
        }

        public void setIsHCETapAllowed(boolean isAllowedTaps) {
            this.IsHCETapAllowed = isAllowedTaps;
        }

        public void setHolderName(String holderName) {
            this.HolderName = holderName;
        }

        public void setImageUrl(String imageUrl) {
            this.ImageUrl = imageUrl;
        }

        public void setIndex(int i) {
            this.Index = i;
        }

        public void setIssuerID(int i) {
            this.IssuerID = i;
        }

        public void setLimitType(int i) {
            this.LimitType = i;
        }

        public void setLoanExtraData(MySpannableString mySpannableString) {
            this.loanExtraData = mySpannableString;
        }

        public void setName(String name) {
            this.Name = name;
        }

        /**
         * True only for AcStatus 1 or 2; 0, 3 or any other value, including the default 0 when the
         * key is absent, gives false.
         */
        public boolean isActiveStatus() {
            return (1 == this.AcStatus || 2 == this.AcStatus);
        }

        public void setNumber(String number) {
            this.Number = number;
        }

        public boolean isDefaultCard() {
            return isDefaultCard;
        }

        public void setProgDefaults(String progDefaults) {
            this.ProgDefaults = progDefaults;
        }

        public boolean isDigCardApp() {
            return IsDigCardApp;
        }
        public boolean isHCETapAllowed () {
            return this.IsHCETapAllowed;
        }

        public boolean isMain() {
            return this.IsMain;
        }

        public boolean isRegHolder() {
            return this.IsRegHolder;
        }

        public void setIsRegHolder(boolean isRegHolder) {
            this.IsRegHolder = isRegHolder;
        }

        public void setTokenActive(boolean isTokenActive) {
            this.IsTokenActive = isTokenActive;
        }

        public void setTokenVerification(boolean isTokenVerification) {
            this.IsTokenVerification = isTokenVerification;
        }

        public void setType(int type) {
            this.Type = type;
        }

        @SerializedName("AssetId")
        private boolean assetId;

        public boolean getAssetId() {
            return assetId;
        }

        @SerializedName("CardId")
        private int cardId;

        public int getCardId() {
            return cardId;
        }

        @SerializedName("CardImageUrl")
        private String cardImageUrl;

        public String getCardImageUrl() {
            return cardImageUrl;
        }

        @SerializedName("CardIndex")
        private int cardIndex;

        /**
         * Independent of Index: findCardByIndex, getCardImageMap and setPosition use Index, not
         * this value.
         */
        public int getCardIndex() {
            return cardIndex;
        }

        @SerializedName("CardLabel")
        private String cardLabel;

        public String getCardLabel() {
            return cardLabel;
        }

        @SerializedName("CardName")
        private String cardName;

        public String getCardName() {
            return cardName;
        }

        @SerializedName("CardNumber")
        private String cardNumber;

        /**
         * Reads the CardNumber key's field; setCardNumber does not change it, because it writes
         * Number through setNumber.
         */
        public String getCardNumber() {
            return cardNumber;
        }

        @SerializedName("ExpirationDate")
        private String expirationDate;

        public String getExpirationDate() {
            return expirationDate;
        }

        @SerializedName("GooglePayToken")
        private String googlePayToken;

        public String getGooglePayToken() {
            return googlePayToken;
        }

        @SerializedName("Info")
        private String info;

        public String getInfo() {
            return info;
        }

        @SerializedName("Kind")
        private int kind;

        public int getKind() {
            return kind;
        }

        @SerializedName("Label")
        private String label;

        public String getLabel() {
            return label;
        }

        @SerializedName("Last4Digits")
        private String last4Digits;

        public String getLast4Digits() {
            return last4Digits;
        }

        @SerializedName("Status")
        private String status;

        public String getStatus() {
            return status;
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

        @SerializedName("TokenId")
        private String tokenId;

        public String getTokenId() {
            return tokenId;
        }

        @SerializedName("TokenType")
        private int tokenType;

        public int getTokenType() {
            return tokenType;
        }

        @SerializedName("TspTokenId")
        private String tspTokenId;

        public String getTspTokenId() {
            return tspTokenId;
        }

        @SerializedName("Validity")
        private String validity;

        public String getValidity() {
            return validity;
        }

        @SerializedName("WalletId")
        private String walletId;

        public String getWalletId() {
            return walletId;
        }

        @SerializedName("IsActive")
        private boolean isActive;

        public boolean isActive() {
            return isActive;
        }

        @SerializedName("IsBankCard")
        private boolean isBankCard;

        public boolean isBankCard() {
            return isBankCard;
        }

        @SerializedName("IsDefault")
        private boolean isDefault;

        public boolean isDefault() {
            return isDefault;
        }

        @SerializedName("IsDisplayable")
        private boolean isDisplayable;

        public boolean isDisplayable() {
            return isDisplayable;
        }

        @SerializedName("IsEligible")
        private boolean isEligible;

        public boolean isEligible() {
            return isEligible;
        }

        @SerializedName("IsEnabled")
        private boolean isEnabled;

        public boolean isEnabled() {
            return isEnabled;
        }

        @SerializedName("IsGooglePayEligible")
        private boolean isGooglePayEligible;

        public boolean isGooglePayEligible() {
            return isGooglePayEligible;
        }

        @SerializedName("IsInGooglePay")
        private boolean isInGooglePay;

        public boolean isInGooglePay() {
            return isInGooglePay;
        }

        @SerializedName("IsInfoVisible")
        private boolean isInfoVisible;

        public boolean isInfoVisible() {
            return isInfoVisible;
        }

        @SerializedName("IsLinked")
        private boolean isLinked;

        public boolean isLinked() {
            return isLinked;
        }

        @SerializedName("IsShown")
        private boolean isShown;

        public boolean isShown() {
            return isShown;
        }

        /*
         * The card as the card-details row (cards4.CardDetails) copies it from an Interface495 card:
         * setPosition/setDisplayName/setCardType/setCardNumber/setExpiryDate/setOwnerName set the
         * same fields as setIndex/setName/setType/setNumber/setExpDate/setHolderName; the others
         * are the 495 card's display texts and account details, under the 495 keys.
         */
        public void setPosition(int position) {
            setIndex(position);
        }

        public void setDisplayName(String displayName) {
            setName(displayName);
        }

        public void setCardType(int cardType) {
            setType(cardType);
        }

        public void setCardNumber(String cardNumber) {
            setNumber(cardNumber);
        }

        public void setExpiryDate(String expiryDate) {
            setExpDate(expiryDate);
        }

        public void setOwnerName(String ownerName) {
            setHolderName(ownerName);
        }

        public void setCardLabel(String cardLabel) {
            this.cardLabel = cardLabel;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        @SerializedName("DescriptionText")
        private String descriptionText;
        @SerializedName("SecondaryText")
        private String secondaryText;
        @SerializedName("StatusText")
        private String statusText;
        /**
         * getAccountNumber returns -1 when the response has no AccountNumber key.
         */
        @SerializedName("AccountNumber")
        private int accountNumber = -1;
        @SerializedName("BankCode")
        private String bankCode;
        @SerializedName("BranchNumber")
        private String branchNumber;
        @SerializedName("Color")
        private String color;
        @SerializedName("Brand")
        private String brand;
        @SerializedName("Currency")
        private String currency;
        @SerializedName("IssuerName")
        private String issuerName;

        public String getDescriptionText() {
            return descriptionText;
        }

        public void setDescriptionText(String descriptionText) {
            this.descriptionText = descriptionText;
        }

        public String getSecondaryText() {
            return secondaryText;
        }

        public void setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(int accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBranchNumber() {
            return branchNumber;
        }

        public void setBranchNumber(String branchNumber) {
            this.branchNumber = branchNumber;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getIssuerName() {
            return issuerName;
        }

        public void setIssuerName(String issuerName) {
            this.issuerName = issuerName;
        }
    }

    /**
     * Catalog-level block read through getCardCatalog; its Catalog is a separate field from the
     * per-card Catalog that DLCards.setCatalog writes.
     */
    public static class GenCard implements Serializable {
        int Catalog;
        Date LastUpdate;
        String ImageUrl;

        public int getCatalog() {
            return Catalog;
        }

        public Date getLastUpdate() {
            return LastUpdate;
        }

        public String getImageUrl() {
            return ImageUrl;
        }
    }

    /**
     * Plain holder for a text and two pattern strings; nothing in this class applies the patterns
     * to the text. The no-argument constructor starts all three as empty strings, so when Gson
     * builds it through that constructor they stay empty for absent keys rather than null.
     * FirstPart and SecondPart are separate keyed fields, unrelated to text and the patterns.
     */
    public static class MySpannableString implements Serializable {
        String boldPatternA;
        String boldPatternB;
        String text;

        public MySpannableString(String text, String boldPatternA, String boldPatternB) {
            this.text = text;
            this.boldPatternA = boldPatternA;
            this.boldPatternB = boldPatternB;
        }

        public String getBoldPatternA() {
            return this.boldPatternA;
        }

        public String getBoldPatternB() {
            return this.boldPatternB;
        }

        public String getText() {
            return this.text;
        }

        public MySpannableString() {
            this.text = "";
            this.boldPatternA = "";
            this.boldPatternB = "";
        }

        @SerializedName("FirstPart")
        private String firstPart;

        public String getFirstPart() {
            return firstPart;
        }

        @SerializedName("SecondPart")
        private String secondPart;

        public String getSecondPart() {
            return secondPart;
        }
    }

    /**
     * User and login-result block. Gson calls its public no-argument constructor, so the non-zero
     * defaults set there remain for every key the response omits.
     */
    public static class Gen implements Serializable {
        String UserId;
        String UserName;
        String FirstName;
        String LastName;
        String Pin;
        boolean ChangePass;
        boolean IsDemographic;
        boolean IsMobNum;
        String AuthCtr;
        boolean InsuranceAgree;
        int FailProcess;
        String Msg;
        String MobNum;
        int RC;
        String HelpUrl;
        int UserCount;
        TapReg TapReg;
        boolean ShowTap, ShowId;
        String NewSId;
        /**
         * The field name differs from its key, so the annotation maps IsWizmoScreen onto it.
         */
        @SerializedName("IsWizmoScreen")
        boolean isWizmoScreen;
        String CovAccNum;
        String CovAsMobNum;
        boolean FLoan, UAuth;
        String MinNextDebit, MaxNextDebit;
        String CCPhone;
        boolean NCreditLawAgr;
        int UserType;
        int Status;
        String Code;
        // The user's option flag; the app can change it locally after parsing
        boolean Option;

        /**
         * Example: with no UserType key, getUserType and a() return -1 rather than 0; with no
         * IsMobNum key, isMobNum and hasPhoneNumber return true; AuthCtr, CovAccNum and Pin start
         * as empty strings rather than null.
         */
        public Gen() {
            this.FailProcess = -1;
            this.IsMobNum = true;
            this.AuthCtr = "";
            this.CovAccNum = "";
            this.InsuranceAgree = true;
            this.NCreditLawAgr = false;
            this.Pin = "";
            this.UserType = -1;
        }

        public String getAuthCtr() {
            return this.AuthCtr;
        }

        public String getCCPhone() {
            return CCPhone;
        }

        public String getCovAccNum() {
            return CovAccNum;
        }

        public String getCovAsMobNum() {
            return CovAsMobNum;
        }

        public int getFailProcess() {
            return this.FailProcess;
        }

        public String getFirstName() {
            return this.FirstName;
        }

        public String getHelpUrl() {
            return this.HelpUrl;
        }

        public String getLastName() {
            return this.LastName;
        }

        public String getMobNum() {
            return this.MobNum;
        }

        /**
         * Never returns null: an absent Msg key or a null value reads as the empty string.
         */
        public String getMsg() {
            return this.Msg == null ? "" : this.Msg;
        }

        public String getNewSId() {
            return this.NewSId;
        }

        public int getRC() {
            return this.RC;
        }

        public int getStatus() {
            return Status;
        }

        public int getUserCount() {
            return this.UserCount;
        }

        public String getUserId() {
            return this.UserId;
        }

        public String getUserName() {
            return this.UserName;
        }

        public int getUserType() {
            return UserType;
        }

        /** The same value as getUserType. */
        public int a() {
            return UserType;
        }

        public boolean isChangePass() {
            return this.ChangePass;
        }

        public boolean isDemographic() {
            return this.IsDemographic;
        }

        public boolean isInsuranceAgree() {
            return this.InsuranceAgree;
        }

        public boolean isMobNum() {
            return this.IsMobNum;
        }

        public boolean isNCreditLawAgr() {
            return this.NCreditLawAgr;
        }

        public boolean isShowId() {
            return ShowId;
        }

        public boolean isUAuth() {
            return this.UAuth;
        }

        public String getCode() {
            return Code;
        }

        public boolean hasOption() {
            return Option;
        }

        public void setOption(boolean option) {
            this.Option = option;
        }

        public void setUAuth(boolean uAuth) {
            this.UAuth = uAuth;
        }

        public void setMobNum(String mobNum) {
            this.MobNum = mobNum;
        }

        public void setCovAsMobNum(String mobNum) {
            this.CovAsMobNum = mobNum;
        }

        /**
         * Also changes hasPhoneNumber, which reads the same flag.
         */
        public void setIsMobNum(boolean isMobNum) {
            this.IsMobNum = isMobNum;
        }

        public void setNCreditLawAgr(boolean agree) {
            this.NCreditLawAgr = agree;
        }

        public void setInsuranceAgree(boolean agree) {
            this.InsuranceAgree = agree;
        }

        /**
         * Nested object under the TapReg key with two public ints that stay 0 when their keys are
         * absent.
         */
        public static class TapReg implements Serializable {
            public int Amount;
            public int Days;
        }

        @SerializedName("CardNumber")
        private String cardNumber;

        public String getCardNumber() {
            return cardNumber;
        }

        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        @SerializedName("IdNumber")
        private String idNumber;

        public String getIdNumber() {
            return idNumber;
        }

        @SerializedName("LoginStatus")
        private int loginStatus;

        public int getLoginStatus() {
            return loginStatus;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }

        @SerializedName("IsPhoneVerified")
        private boolean isPhoneVerified;

        public boolean isPhoneVerified() {
            return isPhoneVerified;
        }

        @SerializedName("IsRedirect")
        private boolean isRedirect;

        public boolean isRedirect() {
            return isRedirect;
        }

        @SerializedName("IsReportRequired")
        private boolean isReportRequired;

        public boolean isReportRequired() {
            return isReportRequired;
        }

        @SerializedName("PhoneUpdated")
        private boolean phoneUpdated;

        public void setPhoneUpdated(boolean phoneUpdated) {
            this.phoneUpdated = phoneUpdated;
        }

        @SerializedName("PhoneDetails")
        private String phoneDetails;

        public void setPhoneDetails(String phoneDetails) {
            this.phoneDetails = phoneDetails;
        }

        /** The mobile number on file: MobNum. */
        public void setPhoneNumber(String phoneNumber) {
            this.MobNum = phoneNumber;
        }

        @SerializedName("LoanAccount")
        private String loanAccount;

        public String getLoanAccount() {
            return loanAccount;
        }

        @SerializedName("LoanLimit")
        private String loanLimit;

        public String getLoanLimit() {
            return loanLimit;
        }

        @SerializedName("Message")
        private String message;

        /**
         * Reads the separate Message key; unlike getMsg it returns null when the key is absent.
         */
        public String getMessage() {
            return message;
        }

        /**
         * Returns MobNum, the same value as getMobNum; setPhoneNumber and setMobNum both write it,
         * so the two name pairs stay in step.
         */
        public String getPhoneNumber() {
            return MobNum;
        }

        /** Whether a mobile number is on file: IsMobNum. */
        public boolean hasPhoneNumber() {
            return IsMobNum;
        }

        @SerializedName("IsAlreadyRegistered")
        private boolean isAlreadyRegistered;

        public boolean isAlreadyRegistered() {
            return isAlreadyRegistered;
        }

        @SerializedName("SubCode")
        private int subCode;

        public int getSubCode() {
            return subCode;
        }
    }

    /** The card-actions menu (the DO682 block) under the name the profile screens read. */
    public CardMenuResponse getAdditionalData() {
        return DO682;
    }

    /**
     * Raw text from the CardImageIds key, returned unparsed; getCardImageMap does not use it and
     * builds its map from the cards instead.
     */
    @SerializedName("CardImageIds")
    private String cardImageIds;

    public String getCardImageIds() {
        return cardImageIds;
    }



    public Gen getGen() {
        return Gen;
    }

    /** The same object as getGen. */
    public Gen c() {
        return Gen;
    }

    /**
     * Taken as sent under HasSingleCard and not derived from DLCards, so it can differ from the
     * card list's size.
     */
    @SerializedName("HasSingleCard")
    private boolean hasSingleCard;

    public boolean hasSingleCard() {
        return hasSingleCard;
    }





    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }

    /**
     * How the user was identified at this login ("Identification"; its "Type" 0 is the SMS
     * identification). Absent (null) when the server sends none.
     */
    private Identification Identification;

    public Identification getIdentification() {
        return Identification;
    }

    /**
     * Its only field, Type, is private and has no setter, so no code here assigns it.
     */
    public static class Identification implements Serializable {
        private int Type;

        public int getType() {
            return Type;
        }
    }
}
