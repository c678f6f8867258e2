/*
 * Models a benefit detail response: usage text and number, the user's cards, variant groups
 * (DLVar) that each hold DLBenVar variants, a DO372 detail, email flags and a Gen status.
 * DLBenVar, like the other models here, mixes short-named fields matched by their own names with
 * annotated fields under longer keys. The two sets do not share values.
 */
package com.elvevo.app.models.response;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DO117 implements Serializable {

     // The benefit usage description
    String BUsage;

     // The benefit usage number
    int BUsageNum;

     // The additional info about cards
    public List<DO305.DLCards> DLCards;

     // The benefit variants info
    List<DLVar> DLVar;

    /**
     * Returned by getDetail; null when the DO372 key is absent.
     */
    DO372 DO372;

    boolean Email;

    Gen Gen;

    String MEMailIndTxt;

    /**
     * Returned by isMailIndicator, with its text from MEMailIndTxt through getMailIndicatorText.
     */
    boolean MEMailInd;

    public String getUsage() {
        return BUsage;
    }

    public DO372 getDetail() {
        return DO372;
    }

    public boolean isEmail() {
        return Email;
    }

    public boolean isMailIndicator() {
        return MEMailInd;
    }

    public List<DO305.DLCards> getCards() {
        return DLCards;
    }

    public Gen getGen() {
        return Gen;
    }

    public String getMailIndicatorText() {
        return MEMailIndTxt;
    }

    public int getUsageNum() {
        return BUsageNum;
    }

    public List<DLVar> getVariants() {
        return DLVar;
    }

    /**
     * Besides Status and Msg, this Gen exposes RC through getResultCode and reads an extra "Type"
     * key.
     */
    public class Gen implements Serializable{

     int Status;

     // The return code
     int RC;

     // The message associated with the status
     String Msg;

        public String getMessage(){
            return Msg;
        }

        public int getResultCode(){
            return RC;
        }

        public int getStatus(){
            return Status;
        }

        @SerializedName("Type")
        private int type;

        public int getType() {
            return type;
        }
}

    /**
     * A variant group: a title Tt, a tooltip and the DLBenVar variants returned by getBenVars.
     */
    public class DLVar implements Serializable{

     // The benefit variants info
     List<DLBenVar> DLBenVar;

     String Tt;

     String ToolTip;

        public List<DLBenVar> getBenVars(){
            return  DLBenVar;
        }

        public String getToolTip() {
            return ToolTip;
        }

        public String getTt() {
            return Tt;
        }
}

    /**
     * One variant: stock, price, name and program code, plus annotated fields such as Limit,
     * Quantity and Stock, which are parsed apart from InStock and Price.
     */
    public class DLBenVar implements Serializable{

     // The barcode of file
     String FBarCode;

     // The number in stock
     int InStock;

     String LImpDate;

     int LType;

     // The name of the variant
     String Name;

     // The price of the variant
     int Price;

     // The Special Date
     String SpDate;

     String ThName;

     int TrProgram;

        // The split status
        boolean IsSplited;

        public String getFBarCode(){
            return FBarCode;
        }

        public int getInStock(){
            return InStock;
        }

        public String getLImpDate(){
            return LImpDate;
        }

        public int getLType(){
            return LType;
        }

        public String getName(){
            return Name;
        }

        public int getPrice(){
            return Price;
        }

        public String getSpDate(){
            return SpDate;
        }

        public String getThName(){
            return ThName;
        }

        public int getTrProgram(){
            return TrProgram;
        }

        /**
         * True only when TrProgram equals 10; 1 or 2 gives false.
         */
        public boolean isTrProgram10(){
            return (TrProgram==10)? true : false;
        }

        public boolean isSplited(){
            return IsSplited;
        }

        @SerializedName("Cards")
        private String cards;

        public String getCards() {
            return cards;
        }

        @SerializedName("Code")
        private String code;

        public String getCode() {
            return code;
        }

        @SerializedName("Detail")
        private String detail;

        public String getDetail() {
            return detail;
        }

        /**
         * An int read from the "Gen" key, unrelated to the Gen status class above.
         */
        @SerializedName("Gen")
        private int gen;

        public int getGen() {
            return gen;
        }

        @SerializedName("Id")
        private int id;

        public int getId() {
            return id;
        }

        @SerializedName("Limit")
        private int limit;

        public int getLimit() {
            return limit;
        }

        @SerializedName("MailIndicatorText")
        private String mailIndicatorText;

        public String getMailIndicatorText() {
            return mailIndicatorText;
        }

        @SerializedName("Quantity")
        private int quantity;

        public int getQuantity() {
            return quantity;
        }

        @SerializedName("Stock")
        private int stock;

        public int getStock() {
            return stock;
        }

        @SerializedName("UsageNum")
        private int usageNum;

        public int getUsageNum() {
            return usageNum;
        }

        @SerializedName("Variants")
        private int variants;

        public int getVariants() {
            return variants;
        }

        @SerializedName("IsConfirmRequired")
        private boolean isConfirmRequired;

        public boolean isConfirmRequired() {
            return isConfirmRequired;
        }

        /**
         * Although its name starts with is, IsEmail is parsed as a String, so isEmail returns text
         * or null rather than a boolean.
         */
        @SerializedName("IsEmail")
        private String isEmail;

        public String isEmail() {
            return isEmail;
        }

        /**
         * The variant's program code (TrProgram) under the name the order screen reads: 1, 2 and
         * 10 pick the quantity and quota rules there.
         */
        public int isMailIndicator() {
            return TrProgram;
        }
}

}
