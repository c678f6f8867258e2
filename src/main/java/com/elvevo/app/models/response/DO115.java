/*
 * Models a benefit history response: a BUs usage block, a Gen status, three BenefitHistory lists
 * (cancelled, used, ordered), a notification and some scalar fields. BenefitHistory pairs
 * short-named fields matched by their own names with a second set of annotated fields under longer
 * keys. The two sets are separate fields, so a value parsed under one key never appears through
 * the other set's getter. Setters let the app change the usage block, an item's status, category
 * and position, the card id and an interface data string after parsing.
 */
package com.elvevo.app.models.response;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import com.raltevo.android.vhbuildertools.Qe.ImageUrls;

import java.io.Serializable;
import java.util.List;

public class DO115 implements Serializable {
    BUs BUs;
    Gen Gen;
    /**
     * Three lists in one declaration; each is null when its key is absent. The getters hand out
     * these same list objects, so a caller's changes to a list are seen through this response.
     */
    List<BenefitHistory> DLCan,DLUs,DLOrd;
    BenefitHistoryNotication Not;
    String BTAsId,BTAsNumPhone;
   /**
    * Primitive, so 0 when XDays is missing.
    */
   int XDays;



    public BUs getBusinessUnits() {
        return BUs;
    }

    public List<BenefitHistory> getCanceledHistory() {
        return DLCan;
    }

    public List<BenefitHistory> getOrderedHistory() {
        return DLOrd;
    }

    public List<BenefitHistory> getUsedHistory() {
        return DLUs;
    }

    public Gen getGen() {
        return Gen;
    }

    public BenefitHistoryNotication getNotification() {
        return Not;
    }

    public int getXDays() {
        return XDays;
    }

    /**
     * Replaces the parsed usage block; later getBusinessUnits calls return the new object.
     */
    public void setBusinessUnits(BUs businessUnits) {
        this.BUs = businessUnits;
    }


    /**
     * One history item. Short fields such as AcDate and BName and annotated fields such as
     * ActionDate and BenefitCode are filled independently from their own JSON keys.
     */
    public static class BenefitHistory implements Serializable{

         String AcDate;

         // The name of the salesman
         String Asm;

         // The benefit name
         String BName;

         // The benefit ID
         String BusSubTypeId;

         // The benefit code
         String CCode;

         // The customer price of the benefit
         int CusPrice;

         // The DTS category number
         String DTSCatNum;

         String EMail;

         // The icon of the benefit
         String Im;

         // The last 4 digit of card number
         String Last4Dig;

         String MemId;

         // The order date
         String OrDate;

         // The payment ID
         String PayId;

         // The quantity of the benefit
         int Quan;

         String SpHour;

         // The status of the order
         int status;

         int TrProgram;

         // The voucher name
         String VName;

         // The date starting from which the benefit can be used
         String ValDate;

         // The voucher ID
         String VId;

        // Whether the benefit can be cancelled
        boolean ACanc;

        boolean HSpecDate;

        public String getAcDate(){
            return AcDate;
        }

        public String getAsm(){
            return Asm;
        }

        public String getBName(){
            return BName;
        }

        public String getBusSubTypeId(){
            return BusSubTypeId;
        }

        public String getCCode(){
            return CCode;
        }

        public int getCusPrice(){
            return CusPrice;
        }

        public String getDTSCatNum(){
            return DTSCatNum;
        }

        public String getEMail(){
            return EMail;
        }

        /**
         * Does not return Im as parsed: the stored value, null included, goes through
         * ImageUrls.forLoading on every call.
         */
        public String getIm(){
            return ImageUrls.forLoading(Im);
        }

        public String getLast4Dig(){
            return Last4Dig;
        }

        public String getMemId(){
            return MemId;
        }

        public String getOrDate(){
            return OrDate;
        }

        public String getPayId(){
            return PayId;
        }

        public int getQuan(){
            return Quan;
        }

        public String getSpHour(){
            return SpHour;
        }

        public int getStatus(){
            return status;
        }

        public int getTrProgram(){
            return TrProgram;
        }

        public String getVName(){
            return VName;
        }

        public String getValDate(){
            return ValDate;
        }

        public String getVId(){
            return VId;
        }


        public boolean isHSpecDate(){
            return HSpecDate;
        }

        public boolean isACanc(){
            return ACanc;
        }

        /**
         * Overwrites the parsed status in place. The item object is shared with the list that
         * holds it, so anyone holding the same response sees the change.
         */
        public void setStatus(int s) {
            status=s;
        }

        @SerializedName("ActionDate")
        private String actionDate;

        public String getActionDate() {
            return actionDate;
        }

        @SerializedName("ActionStatus")
        private int actionStatus;

        public int getActionStatus() {
            return actionStatus;
        }

        @SerializedName("Amount")
        private int amount;

        public int getAmount() {
            return amount;
        }

        @SerializedName("BenefitCode")
        private String benefitCode;

        public String getBenefitCode() {
            return benefitCode;
        }

        @SerializedName("BenefitId")
        private String benefitId;

        public String getBenefitId() {
            return benefitId;
        }

        @SerializedName("BranchId")
        private String branchId;

        public String getBranchId() {
            return branchId;
        }

        @SerializedName("CardNumber")
        private String cardNumber;

        public String getCardNumber() {
            return cardNumber;
        }

        @SerializedName("Date")
        private String date;

        public String getDate() {
            return date;
        }

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
        }

        @SerializedName("DetailsPrimaryValue")
        private String detailsPrimaryValue;

        public String getDetailsPrimaryValue() {
            return detailsPrimaryValue;
        }

        @SerializedName("DetailsSecondaryValue")
        private String detailsSecondaryValue;

        public String getDetailsSecondaryValue() {
            return detailsSecondaryValue;
        }

        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }

        @SerializedName("OrderDate")
        private String orderDate;

        public String getOrderDate() {
            return orderDate;
        }

        @SerializedName("OrderNumber")
        private String orderNumber;

        public String getOrderNumber() {
            return orderNumber;
        }

        @SerializedName("OrderType")
        private int orderType;

        public int getOrderType() {
            return orderType;
        }

        @SerializedName("Points")
        private int points;

        public int getPoints() {
            return points;
        }

        @SerializedName("Price")
        private int price;

        public int getPrice() {
            return price;
        }

        @SerializedName("Quantity")
        private int quantity;

        public int getQuantity() {
            return quantity;
        }

        @SerializedName("StartDate")
        private String startDate;

        public String getStartDate() {
            return startDate;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("TransactionId")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Parsed as a java.util.Date, unlike the other date fields here, which stay strings; null
         * when absent.
         */
        @SerializedName("ValidityDate")
        private Date validityDate;

        public Date getValidityDate() {
            return validityDate;
        }

        /** The validity date as the benefit popups show and parse it: dd.MM.yyyy; null when absent. */
        public String getValidityDateText() {
            // Builds a new SimpleDateFormat on each call, since that class is not thread-safe and
            // none is shared. Locale.US keeps ASCII digits, and the device's default time zone
            // decides which day is printed. The result has a two-digit day, a two-digit month and
            // a four-digit year separated by dots.
            return validityDate == null ? null
                    : new java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.US).format(validityDate);
        }

        @SerializedName("VenueName")
        private String venueName;

        public String getVenueName() {
            return venueName;
        }

        /**
         * Separate from HSpecDate: isSpecificDate reads the "IsSpecificDate" key, and isHSpecDate
         * reads the HSpecDate key.
         */
        @SerializedName("IsSpecificDate")
        private boolean isSpecificDate;

        public boolean isSpecificDate() {
            return isSpecificDate;
        }

        /**
         * Can be set after parsing through setCategoryId, but this class has no getter for it.
         */
        @SerializedName("CategoryId")
        private int categoryId;

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Like categoryId, it has a setter and no getter in this class.
         */
        @SerializedName("Position")
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Only ExData has a getter; MText and MId are parsed but read nowhere in this class.
     */
    public static class BenefitHistoryNotication implements Serializable{

         // The message text
         String MText;

         // The message ID
        int MId;

         // Extra data
         String ExData;

        public String getExtraData() {
            return ExData;
        }
    }

    /**
     * Its own status type, distinct from BaseResponse.CR.Gen and DO117.Gen; RC is parsed but has
     * no getter here.
     */
    public static class Gen implements Serializable{

        int Status;

        // The return code
        int RC;

        // The message associated with the status
        String Msg;

        public String getMessage() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

    }

    /**
     * cardId and interface115Data have setters only; Gson writes them under "CardId" and
     * "Interface115Data" if the object is serialized.
     */
    @SerializedName("CardId")
    private String cardId;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @SerializedName("Interface115Data")
    private String interface115Data;

    public void setInterface115Data(String interface115Data) {
        this.interface115Data = interface115Data;
    }
}
