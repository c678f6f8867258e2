/*
 * Gson reads this response into DO440, which splits into Gen440 status codes and SData
 * credit-limit screen values. The DO, Gen and SData fields and the annotated strings start
 * initialized, so a missing key leaves an empty object or an empty string instead of null.
 * getResult likewise never returns null. Fields without an initializer (BalanceText, ButtonText,
 * NewLimit, NewLimitTitle) stay null when missing.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface440Response extends BaseResponse implements Serializable {

    @SerializedName("DO")
    @Expose
    private DO440 mDO440 = new DO440();

    @Override
    public BaseResponse.CR getResult() {
        // Returns a fresh empty CR when none was parsed. That object is not stored, so each call
        // yields a new one and changes made to it are lost.
        return CR == null? new BaseResponse.CR(): CR;
    }

    public DO440 getDO440() {
        return mDO440;
    }

    public static class DO440 implements Serializable {

        @Expose
        @SerializedName("Gen")
        private Gen440 gen = new Gen440();

        @Expose
        @SerializedName("SData")
        private SData mSData = new SData();

        public Gen440 getGen() {
            return gen;
        }

        public SData getSData() {
            return mSData;
        }


    }

    /**
     * Four separate integer codes (RC, Status, Code, StatusCode), each 0 when absent; only message
     * starts as an empty string.
     */
    public static class Gen440 implements Serializable {

        @Expose
        @SerializedName(value = "RC")
        private int returnCode;

        @Expose
        @SerializedName(value = "Status")
        private int status;

        @Expose
        @SerializedName(value = "Msg")
        private String message = "";

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        public int getReturnCode() {
            return returnCode;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * BtnTxt and ButtonText, and likewise NewCreditLimitVal and NewLimit, are read from separate
     * keys into separate fields; nothing here falls back from one to the other.
     */
    public static class SData implements Serializable {

        @Expose
        @SerializedName(value = "CLTt")
        private String creditLimitTitle = "";

        @Expose
        @SerializedName(value = "NewCreditLimitVal")
        private String newCreditLimitValue = "";

        @Expose
        @SerializedName(value = "NewCreditLimitTt")
        private String newCreditLimitTitle = "";

        @Expose
        @SerializedName(value = "AsTxt")
        private String asterixText  = "";

        /**
         * 0 when absent, as UsagePercent is; nothing here checks either value against a range.
         */
        @Expose
        @SerializedName(value = "Bar")
        private int bar;

        @Expose
        @SerializedName(value = "BtnTxt")
        private String btnText = "";

        public String getAsterixText() {
            return asterixText;
        }

        public int getBar() {
            return bar;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCreditLimitTitle() {
            return creditLimitTitle;
        }

        public String getNewCreditLimitTitle() {
            return newCreditLimitTitle;
        }

        public String getNewCreditLimitValue() {
            return newCreditLimitValue;
        }

        @SerializedName("BalanceText")
        private String balanceText;

        public String getBalanceText() {
            return balanceText;
        }

        @SerializedName("ButtonText")
        private String buttonText;

        public String getButtonText() {
            return buttonText;
        }

        @SerializedName("NewLimit")
        private String newLimit;

        public String getNewLimit() {
            return newLimit;
        }

        @SerializedName("NewLimitTitle")
        private String newLimitTitle;

        public String getNewLimitTitle() {
            return newLimitTitle;
        }

        @SerializedName("UsagePercent")
        private int usagePercent;

        public int getUsagePercent() {
            return usagePercent;
        }
    }


}
