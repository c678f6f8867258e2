/*
 * Models a Gson-parsed loan-repayment reply. DO holds a Gen status block, a "Data" text, a nested
 * "Status" object with a message and return code, and a LoanRep block with an amount, a title and
 * a list of LoanRepayments rows. Each row keeps five strings read from keys equal to their field
 * names, and every getter returns them unchanged.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"unused", "InnerClassMayBeStatic"})
public class Interface412Response extends BaseResponse {

    public static class Gen implements Serializable
    {
        public int getStatus () { return Status; }

        int Status;
        int RC;

        String Msg;

        public String getMsg () {
            return Msg;
        }
    }

    public static class LoanRepayments implements Serializable {

        String LoanRepay;
        /**
         * The key is spelled "MontPay"; getMonthPay and getSum both return it.
         */
        String MontPay;
        String PayBalance;
        String PayNum;
        String PercRepay;

        public String getLoanRepay() {
            return LoanRepay;
        }

        public String getMonthPay() {
            return MontPay;
        }

        public String getPayBalance() {
            return PayBalance;
        }

        public String getPayNum() {
            return PayNum;
        }

        public String getPercRepay() {
            return PercRepay;
        }

        // The board's row (LoanPaymentsAdapter) reads the same values under its own names.
        public String getDatePayment() {
            return PayNum;
        }

        /**
         * getFundPay returns LoanRepay, getInterestPay PercRepay, getReminder PayBalance and
         * getSum MontPay, each as raw text with no formatting.
         */
        public String getFundPay() {
            return LoanRepay;
        }

        public String getInterestPay() {
            return PercRepay;
        }

        public String getReminder() {
            return PayBalance;
        }

        public String getSum() {
            return MontPay;
        }
    }

    public static class LoanRep implements Serializable {

        String Amount;
        List<LoanRepayments> DLRep;

        public String getAmount() {
            return Amount;
        }

        /**
         * Returns null when "DLRep" is absent; rows keep the order they had in the JSON array.
         */
        public List<LoanRepayments> getRepayments() {
            return DLRep;
        }

        /** The board's title; null when "Title" is absent. */
        String Title;

        public String getTitle() {
            return Title;
        }
    }

    public class DO implements Serializable {
        Gen Gen;
        LoanRep LoanRep;

        public Gen getGeneral() {
            return Gen;
        }

        public LoanRep getLoanRep() {
            return LoanRep;
        }

        @SerializedName("Data")
        private String data;

        public String getData() {
            return data;
        }

        @SerializedName("Status")
        private Interface412Response.DO.Status status;

        /**
         * DO.getStatus returns this nested object from the "Status" key, while Gen.getStatus
         * returns an int; the two are unrelated values.
         */
        public Interface412Response.DO.Status getStatus() {
            return status;
        }

        public static class Status implements Serializable {

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("ReturnCode")
            private int returnCode;

            public int getReturnCode() {
                return returnCode;
            }
        }
    }


    public DO DO;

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

    public DO getPayload () {
        return DO;
    }
}
