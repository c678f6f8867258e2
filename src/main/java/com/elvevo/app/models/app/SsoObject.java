/*
 * Carries one single-sign-on or navigation request: an ActionType screen code, a process name, raw
 * data and a JSON extra-data string that is parsed on demand into ExtraData. launch builds a
 * request for the generic web-view-model screen and passes it to MainActivity.onSsoObject.
 * isActionInList checks the screen code against a fixed subset of codes, and hasMatchingActionType
 * checks it against every ActionType constant. Extra data goes through parseExtraData, which
 * lowercases every JSON key before Gson binds it to fields matched by lower-case name, and the
 * result is cached in extradataObject. ExtraData, HceTransaction and ExtraDataHce are Parcelable,
 * and each one's Parcel constructor reads fields in the same order its writeToParcel writes them.
 */
package com.elvevo.app.models.app;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elvevo.app.activities.main.MainActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SsoObject {
    private String TAG = getClass().getSimpleName();
    /**
     * Holds an ActionType code. Left unset it is 0, which equals ACTION_TYPE_NO_ACTION, so
     * hasMatchingActionType answers true for a freshly built object.
     */
    int screen;
    String process;
    String code;
    String data;
    String token;
    String guid;
    String schemetitle;
    String fingerprint;
    String ssourl;
    String redirectback;
    String source;
    /**
     * Raw extra-data JSON text, the input that getExtraDataObject parses.
     */
    String extradata;
    /**
     * Parsed form of extradata, filled on the first successful getExtraDataObject call or set
     * directly through setExtradataObject.
     */
    ExtraData extradataObject;

    /**
     * Only data, process and screen are set; every other field keeps its default, so token, guid,
     * ssourl and extradata stay null and getExtraDataObject on this object yields null.
     */
    public static void launch(String type, String Data, MainActivity activity)
    {
        SsoObject obj = new SsoObject();
        obj.setData(Data);
        obj.setProcess(type);
        obj.setScreen(ActionType.ACTION_GENERIC_WEB_VIEW_MODEL);
        activity.onSsoObject(obj);
    }
    /**
     * Answers whether screen is one of fourteen listed codes. For example, 72
     * (ACTION_BENEFITSֹ_ALL_CATEGORY) gives true, while 1239 (ACTION_GENERIC_WEB_VIEW_MODEL, the
     * screen launch sets) gives false.
     */
    public static boolean isActionInList(int screen) {
        List<Integer> ACTION_TYPES= Arrays.asList(ActionType.ACTION_BENEFITSֹ_ALL_CATEGORY, ActionType.ACTION_MY_PINUKIM,
                ActionType.ACTION_BENEFITSֹ_CATEGORY, ActionType.ACTION_PROFILE_CARD_INFO,
                ActionType.ACTION_PERUT, ActionType.ACTION_BENEFITS_PASS, ActionType.ACTION_NOTIFICATION_GENERAL, ActionType.ACTION_INFO_WITHOUT_LOGIN,
                ActionType.ACTION_BENEFITS_HISTORY, ActionType.ACTION_MAIN_LOAN, ActionType.ACTION_USER_IDENTIFICATION, ActionType.ACTION_LOAN_WIZARD,
                ActionType.ACTION_FIXED_DEBIT, ActionType.ACTION_CALCULATE_PINUK);
        // contains boxes the int to an Integer and compares by value, so the list is searched by
        // number and not by identity.
        return ACTION_TYPES.contains(screen);
    }

    public String getData() {
        return data;
    }
    public ExtraData getExtraDataObject()
    {
        // Any failure while parsing, including malformed JSON, is printed and turned into null.
        // The cache stays null, so the next call parses again.
        try {
            // Parsed once and cached, so later calls return the cached object even after
            // setExtradata changes the string, until setExtradataObject replaces it. Only the JSON
            // keys are lowercased first, and field names are matched in lower case, so values
            // keep their case and mixed-case fields such as benefitId can be filled by name.
            if (extradataObject == null) extradataObject = parseExtraData(extradata);
            return extradataObject;
        }
        catch (Exception e){ e.printStackTrace(); return null;}
    }

    /** Also PushObject's parse of its extra data. */
    static ExtraData parseExtraData(String json) {
        // Works in two passes. A plain Gson reads the text into a JsonElement tree, lowerKeys
        // rewrites it, and a second Gson binds the tree to ExtraData. A @SerializedName name takes
        // precedence over the naming strategy, so cycleDate binds from the key cycledate. Example:
        // {"BenefitId":5,"Card":"AB"} becomes {"benefitid":5,"card":"AB"} and fills benefitId with
        // 5 and card with "AB".
        return new GsonBuilder()
                .setFieldNamingStrategy(f -> f.getName().toLowerCase()).create()
                .fromJson(lowerKeys(new Gson().fromJson(json, JsonElement.class)), ExtraData.class);
    }

    /**
     * Rebuilds the tree recursively, so keys inside nested objects and inside objects held in
     * arrays are lowercased too. Keys that differ only in case collapse into one key, and because
     * add replaces an existing key, the entry visited later wins.
     */
    private static JsonElement lowerKeys(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                out.add(en.getKey().toLowerCase(), lowerKeys(en.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(lowerKeys(x));
            return out;
        }
        // Primitives and JSON null are returned unchanged, so string values keep their original
        // case.
        return e;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getGuid() {
        return guid;
    }

    public String getProcess() {
        return process;
    }

    public String getRedirectback() {
        return redirectback;
    }

    public String getSchemetitle() {
        return schemetitle;
    }

    public int getScreen() {
        return screen;
    }

    public String getSsourl() {
        return ssourl;
    }

    public String getToken() {
        return token;
    }

    // True if any int constant of ActionType equals the current screen
    public boolean hasMatchingActionType() {
        try {
            SsoObject object = this;
            // getFields returns the ActionType constants because interface fields are implicitly
            // public static final. Example: a screen of 1239 matches ACTION_GENERIC_WEB_VIEW_MODEL
            // and gives true, while 5 matches no constant and gives false.
            return Arrays.stream(ActionType.class.getFields()).filter(field -> isIntField(field))
                    .anyMatch(field -> object.matchesScreen(field));
        } catch (Exception e) {
            e.printStackTrace();
            // A reflection failure answers true rather than false. This includes the
            // IllegalAccessException that matchesScreen rethrows as a RuntimeException.
            return true;
        }
    }

    /**
     * Keeps only int constants, so getInt in matchesScreen is never called on a field of another
     * type.
     */
    private static boolean isIntField(Field f) {
        return f.getType() == int.class;
    }

    private boolean matchesScreen(Field f) {
        try {
            // The receiver is null because the constants are static fields.
            return f.getInt(null) == screen;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Lowercased when stored, so a null argument throws NullPointerException here.
     * getExtraDataObject lowercases the keys again, which changes nothing further.
     */
    /**
     * The raw extra-data text as stored (lower case once set through setExtradata).
     */
    public String getExtradata() {
        return extradata;
    }

    /**
     * The cached extra-data object, without parsing; getExtraDataObject parses on demand.
     */
    public ExtraData getExtradataObject() {
        return extradataObject;
    }

    public void setExtradata(String extradata) {
        this.extradata = extradata.toLowerCase();
    }

    /**
     * Replaces the cache directly. Passing null makes the next getExtraDataObject parse extradata
     * again.
     */
    public void setExtradataObject(ExtraData extradataObject) {
        this.extradataObject = extradataObject;
    }

    public void setProcess(String process) {
        this.process = process;
    }
    public void setScreen(int screen) {
        this.screen = screen;
    }
    /** Row of an event-22 action: the screen index, as AppUtils.handleSsoDeepLink reads it. */
    public int getRow() {
        return screen;
    }
    /**
     * Row and screen are one field, so setRow(5) makes getScreen return 5.
     */
    public void setRow(int row) {
        setScreen(row);
    }
    /** Page id of an event-22 action: its param, kept as the extra data the way handleSsoDeepLink does. */
    public String getPageId() {
        return extradata;
    }
    /**
     * Goes through setExtradata, so a page id of "AbC" is stored and returned by getPageId as
     * "abc".
     */
    public void setPageId(String pageId) {
        setExtradata(pageId);
    }
    /**
     * With SOURCE retention, uses of the annotation are not recorded in class files. The constants
     * below are still ordinary static fields, and hasMatchingActionType reads them by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {

        @SuppressWarnings("unused")
        int ACTION_TYPE_NONE = -1,
            ACTION_TYPE_NO_ACTION = 0,
            ACTION_PERUT = 52,
            ACTION_TYPE_BANK = 25,
            ACTION_TYPE_HOME_PAGE = 53,
            ACTION_TYPE_SERVICE_AND_SUPPORT_MAIN = 24,
            ACTION_CUSTOMER_SERVICE = 56,
            ACTION_BANK_LEUMI_SSO = 1104,
            ACTION_PROFILE_MAIN = 57,
            ACTION_PROFILE_CARD_INFO = 73,
            ACTION_PROFILE_CARD_ACTIONS_MAIN = 336,
            ACTION_WELCOME = 337,
            ACTION_CAR_LEAD= 335,
            ACTION_WHATSAPP_AGREEMENT = 327,
            ACTION_ADD_FLIGHT = 326,
            ACTION_ACTIVATE_CARD = 334,
            ACTION_SINGLE_BENFIT=67,
            ACTION_MY_PINUKIM=68,
            ACTION_RECEIVE_PINUK=64,
            ACTION_BENEFITSֹ_CATEGORY=69,
            ACTION_PERUT_CARD=63,
            ACTION_PERUT_CARD_SUM_SORT=95,
            ACTION_BENEFITSֹCATEGORY2=15,
            ACTION_BENEFITSֹ_RECOMENDED=66,
            ACTION_BENEFITSֹ_ALL_CATEGORY=72,
            ACTION_PROFILE_CARD_INFO_SCROLL=91,
            ACTION_PROFILE_RECOVER_SECRET_CODE=88,
            ACTION_PROFILE_CHANGE_LOST_STOLEN_CARD=89,
            ACTION_PROFILE_CHANGE_BILLING_DATE=87,
            ACTION_BENEFITS_PASS = 74,
            ACTION_NOTIFICATION_GENERAL=75,
            ACTION_INFO_WITHOUT_LOGIN = 76,
            ACTION_BENEFITS_HISTORY = 77,
            ACTION_MAIN_LOAN = 79,
            ACTION_TAKANON = 80,
            ACTION_LOAN_WIZARD = 82,
            ACTION_USER_IDENTIFICATION = 81,
            ACTION_FIXED_DEBIT = 83,
            ACTION_PERUT_HIYUV_DISPUTE_FINISH = 85,
            ACTION_CALCULATE_PINUK = 84,
            ACTION_PROFILE_CONVERT_POINT = 86,
            ACTION_TRANSACTIONS_REPAY = 90,
            ACTION_DIGITAL_CARD_DETAILS = 329,
            ACTION_PROFILE_REPLACE_DAMAGED_CARD = 98,
            ACTION_SAVINGS_CREATE = 99,
            ACTION_EASY_COUNT = 102,
            ACTION_LEAD_CONTACT = 103,
            ACTION_EXTERNAL_SERVICES = 104,
            ACTION_SPLIT_MONTHLY_DEBIT = 105,
            ACTION_SAVINGS_SETTINGS = 106,
            ACTION_CURRENCY_REGISTER = 107,
            ACTION_GOOGLE_PAY_PUSH_PROVISION = 108,
            ACTION_GOOGLE_PAY_PUSH_PROVISION_NEW = 325,
            ACTION_DIGITAL_CARD = 109,
            ACTION_CURRENCY_POCKETS_NAVIGATE = 328,
            ACTION_OPEN_BANKING = 100,
            ACTION_MAX_WORLD = 101,
            ACTION_PERSONAL_MAILS = 300,
            ACTION_CHANGE_ABROAD_BILLING_DATE = 94,
            ACTION_GENERIC_WEB_VIEW = 331,
            ACTION_GENERIC_WEB_VIEW_MODEL= 1239,
            ACTION_WISE_SCHEME=309,
            ACTION_PERUT_HIYUV_DETAILS = 310,
            ACTION_BIOMETRIC_REGISTER = 307,
            ACTION_TRAVEL_LOBBY = 320,
            ACTION_SPLASH_RETROACTIVE_BILLING = 322,
            ACTION_TRAVEL_LOBBY_SUMMARY = 330,
            ACTION_TRAVEL = 339,
            ACTION_BLOCK_INTERNET_AND_ABROAD_TRANSACTIONS = 338,
            ACTION_TYPE_DEEP_LINKING_MAXPAY_BAMPYARD = 1,
            ACTION_TYPE_DEEP_LINKING_MAXPAY_PAYMENT = 2,
            ACTION_TYPE_DEEP_LINKING_MAXPAY_STRICT_IDENTIFICATION = 3,
            ACTION_TYPE_DEEP_LINKING_3DS_IDENTIFICATION = 4,
            ACTION_DEEP_LINKING_EASY_COUNT = 1102,
            ACTION_DEEP_LINKING_COM_ADMIN = 1103,
            ACTION_NEW_BENEFITS_CATEGORY = 1105,
            ACTION_NEW_SINGLE_BENEFIT = 1106,
            ACTION_TYPE_DEEP_LINKING = 1122,
            ACTION_PROFILE_SCROLL_GROP_1 = 888,
            ACTION_PROFILE_SCROLL_GROP_2 = 889,
            ACTION_PROFILE_SCROLL_GROP_3 = 890,
            ACTION_NEW_STRATEGY_MESSAGE_RATE=312,
            ACTION_INCREASE_LIMIT=306,
            ACTION_CURRENCY_REGISTRATION_STATUS=302,
            ACTION_SAVING_REGISTRATION_STATUS=303,
            ACTION_HISTORY_TRANSFER= 301,
            ACTION_MAX_WORLD_REGISTER = 319,
            ACTION_POCKETS_JOIN=317,
            ACTION_MONTHLY_BILLING= 318,
            ACTION_FREELANCERS_SPLASH= 314,
            ACTION_FREELANCERS_FIRST_SCREEN= 315,
            ACTION_CREDIT_SPLIT_APPROVAL=311,
            ACTION_SPLIT_PAYMENTS=308,
            ACTION_PERSONAL_MESSAGES=1101;

    }
    public static class ExtraData implements Parcelable {
        /**
         * p and r are the page and row indexes behind setPageIndex/getPageIndex and
         * setRowIndex/getRowIndex.
         */
        int p=0;
        int r = 0;
        String dtscatnum ="";
        String card = "";
        String scroll = "";
        String panelid;
        String processid;
        String data;
        String tid= "";
        String arn= "";
        String genericsplashid;
        /**
         * -1 marks that no category was given, as with benefitId, takanonid, ssoaction and cindex.
         */
        int categoryid = -1;
        String burl = "";
        int benefitId = -1;
        int takanonid = -1;
        String code = "";
        String profileid = "";
        private String productid = "";
        String type = "";
        String transactionid = "";
        String transactionerror = "";
        /**
         * The annotation supplies the lower-case key cycledate, which lowerKeys produces from keys
         * such as CycleDate.
         */
        @SerializedName("cycledate")
        String cycleDate = "";
        int ssoaction = -1;
        String returnurl;
        int cindex = -1;
        /**
         * Bound from a nested JSON object under the key transaction, whose keys are also
         * lowercased before binding.
         */
        HceTransaction transaction;
        boolean isdigitaltransferapproved = false;

        String bin="";

        /**
         * Gson builds the object through this constructor, so the field initializers run and any
         * key missing from the JSON leaves "" or -1 in place.
         */
        public ExtraData() {
        }

        /**
         * Reads exactly the seven values writeToParcel writes, in the same order. All other fields
         * keep their initializer values after a Parcel round trip.
         */
        protected ExtraData(Parcel in) {
            p = in.readInt();
            r = in.readInt();
            card = in.readString();
            categoryid = in.readInt();
            burl = in.readString();
            scroll = in.readString();
            cindex = in.readInt();
        }

        public static final Creator<ExtraData> CREATOR = new Creator<ExtraData>() {
            @Override
            public ExtraData createFromParcel(Parcel in) {
                return new ExtraData(in);
            }

            @Override
            public ExtraData[] newArray(int size) {
                return new ExtraData[size];
            }
        };

        public String getTid() {
            return tid;
        }

        public void setArn(String arn) {
            this.arn = arn;
        }

        public void setBenefitId(int benefitId) {
            this.benefitId = benefitId;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public void setDtscatnum(String dtscatnum) {
            this.dtscatnum = dtscatnum;
        }

        public void setGenericsplashid(String genericsplashid) {
            this.genericsplashid = genericsplashid;
        }

        public String getArn() {
            return arn;
        }

        public String getBurl() {
            return burl;
        }

        public void setCycleDate(String cycleDate) {
            this.cycleDate = cycleDate;
        }

        public int getBenefitId() {
            return benefitId;
        }

        /**
         * Stored in p, the field that writeToParcel carries first.
         */
        public void setPageIndex(int pageIndex) {
            this.p = pageIndex;
        }

        public void setRowIndex(int rowIndex) {
            this.r = rowIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getBin() {
            return bin;
        }

        public void setScroll(String scroll) {
            this.scroll = scroll;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public int getCindex() {
            return cindex;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCard() {
            return card;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public String getDtscatnum() {
            return dtscatnum;
        }

        public String getGenericsplashid() {
            return genericsplashid;
        }

        public boolean isDigitalTransferApproved() { return isdigitaltransferapproved; }

        public String getCycleDate() {return cycleDate;}

        public int getPageIndex() {
            return p;
        }

        public String getPanelid() {
            return panelid;
        }

        public String getProcessid() {
            return processid;
        }

        public String getProductid() {
            return productid;
        }

        public String getProfileid() {
            return profileid;
        }

        public int getRowIndex() {
            return r;
        }

        public String getScroll() {
            return scroll;
        }

        public int getSsoaction() {
            return ssoaction;
        }

        public int getTakanonid() {
            return takanonid;
        }


        /**
         * The write order must match the ExtraData(Parcel) constructor. ExtraDataHce appends its
         * own values after these, so a change here shifts its layout too.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(p);
            parcel.writeInt(r);
            parcel.writeString(card);
            parcel.writeInt(categoryid);
            parcel.writeString(burl);
            parcel.writeString(scroll);
            parcel.writeInt(cindex);
        }

        /**
         * Each annotated name is lower case, so it matches the key that lowerKeys produces from
         * any casing, such as ActionValue.
         */
        @SerializedName("actionvalue")
        private String actionValue;

        public String getActionValue() {
            return actionValue;
        }

        @SerializedName("benefitnumber")
        private String benefitNumber;

        public String getBenefitNumber() {
            return benefitNumber;
        }

        @SerializedName("cardnumber")
        private String cardNumber;

        public String getCardNumber() {
            return cardNumber;
        }

        @SerializedName("linkname")
        private String linkName;

        public String getLinkName() {
            return linkName;
        }

        @SerializedName("linkurl")
        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        @SerializedName("overviewid")
        private String overviewId;

        public String getOverviewId() {
            return overviewId;
        }

        /**
         * Reads the same productid field as getProductid.
         */
        public String getProductId() {
            return productid;
        }

        /**
         * Unlike categoryid, this defaults to 0 when the JSON lacks categorynumber.
         */
        @SerializedName("categorynumber")
        private int categoryNumber;

        public void setCategoryNumber(int categoryNumber) {
            this.categoryNumber = categoryNumber;
        }

        @SerializedName("ssourl")
        private String ssoUrl;

        public void setSsoUrl(String ssoUrl) {
            this.ssoUrl = ssoUrl;
        }
    }
    /**
     * Display texts and card digits for a transaction. Gson fills it from the lowercased JSON,
     * since every field name is already lower case.
     */
    public static class HceTransaction implements Parcelable {
        String btntext;
        String maintext;
        String subtext;
        String sumtext;
        String cardbin;
        String lastdigits;

        /**
         * Reads the six strings in the order writeToParcel writes them.
         */
        protected HceTransaction(Parcel in) {
            btntext = in.readString();
            maintext = in.readString();
            subtext = in.readString();
            sumtext = in.readString();
            cardbin = in.readString();
            lastdigits = in.readString();
        }

        public HceTransaction() {
        }

        public static final Creator<HceTransaction> CREATOR = new Creator<HceTransaction>() {
            @Override
            public HceTransaction createFromParcel(Parcel in) {
                return new HceTransaction(in);
            }

            @Override
            public HceTransaction[] newArray(int size) {
                return new HceTransaction[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(btntext);
            parcel.writeString(maintext);
            parcel.writeString(subtext);
            parcel.writeString(sumtext);
            parcel.writeString(cardbin);
            parcel.writeString(lastdigits);
        }
    }
    /**
     * Its Parcel layout is the seven ExtraData values followed by its sixteen own values. Both its
     * constructor and writeToParcel handle the parent part first.
     */
    public static class ExtraDataHce extends ExtraData implements Parcelable {
        @SuppressWarnings("unused")
        String UserIdentifier;
        @SuppressWarnings("unused")
        int UserType;
        @SuppressWarnings("unused")
        String MaskedCard;
        @SuppressWarnings("unused")
        String MaskedToken;
        @SuppressWarnings("unused")
        String ForeignCardID;
        @SuppressWarnings("unused")
        String MerchantName;
        @SuppressWarnings("unused")
        String MerchantAddress;
        @SuppressWarnings("unused")
        double Amount;
        @SuppressWarnings("unused")
        double OrigAmount;
        @SuppressWarnings("unused")
        String OrigCurrency;
        @SuppressWarnings("unused")
        int AuthResult;
        @SuppressWarnings("unused")
        int AuthReasonCode;
        @SuppressWarnings("unused")
        String TransactionDate;
        @SuppressWarnings("unused")
        int PaymentsAmount;
        @SuppressWarnings("unused")
        int PaymentType;
        @SuppressWarnings("unused")
        String AuthNumber;

        protected ExtraDataHce(Parcel in) {
            // Must run first, because the parent's values come first in the Parcel.
            super(in);
            UserIdentifier = in.readString();
            UserType = in.readInt();
            MaskedCard = in.readString();
            MaskedToken = in.readString();
            ForeignCardID = in.readString();
            MerchantName = in.readString();
            MerchantAddress = in.readString();
            Amount = in.readDouble();
            OrigAmount = in.readDouble();
            OrigCurrency = in.readString();
            AuthResult = in.readInt();
            AuthReasonCode = in.readInt();
            TransactionDate = in.readString();
            PaymentsAmount = in.readInt();
            PaymentType = in.readInt();
            AuthNumber = in.readString();
        }

        public ExtraDataHce() {
        }

        /**
         * This CREATOR hides the one in ExtraData, so a Parcel read through ExtraDataHce's CREATOR
         * restores the subclass and its extra values.
         */
        public static final Creator<ExtraDataHce> CREATOR = new Creator<ExtraDataHce>() {
            @Override
            public ExtraDataHce createFromParcel(Parcel in) {
                return new ExtraDataHce(in);
            }

            @Override
            public ExtraDataHce[] newArray(int size) {
                return new ExtraDataHce[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the parent's seven values before the subclass values, matching the order the
            // Parcel constructor reads them.
            super.writeToParcel(parcel, i);
            parcel.writeString(UserIdentifier);
            parcel.writeInt(UserType);
            parcel.writeString(MaskedCard);
            parcel.writeString(MaskedToken);
            parcel.writeString(ForeignCardID);
            parcel.writeString(MerchantName);
            parcel.writeString(MerchantAddress);
            parcel.writeDouble(Amount);
            parcel.writeDouble(OrigAmount);
            parcel.writeString(OrigCurrency);
            parcel.writeInt(AuthResult);
            parcel.writeInt(AuthReasonCode);
            parcel.writeString(TransactionDate);
            parcel.writeInt(PaymentsAmount);
            parcel.writeInt(PaymentType);
            parcel.writeString(AuthNumber);
        }
    }}
