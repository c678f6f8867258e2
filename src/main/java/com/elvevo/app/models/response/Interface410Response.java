/*
 * Models a Gson-parsed loan reply that arrives in two independent shapes. One is the DO field,
 * with status, loan-details, loan-offer and DO305 blocks. The other is a Data object from the
 * "Data" key, whose Result holds an error code, a status, a message and loan texts. Gson fills
 * each from its own key and nothing here checks them against each other, so either, both or
 * neither may be present. getPayload returns DO, getData returns Data, and the result checks read
 * the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("InnerClassMayBeStatic")
public class Interface410Response extends BaseResponse {

    /**
     * Uses abbreviated keys: getSubtitle reads "STt" and getTitle reads "Tt", so renaming these
     * fields stops them matching the server's JSON.
     */
    public static class LDet implements Serializable {
        int Action;
        String STt;
        String Tt;

        public int getAction() { return Action; }
        public String getSubtitle() { return STt; }
        public String getTitle() { return Tt; }
    }

    public static class Gen implements Serializable
    {
        int Status;
        int RC;

        String CCPhone;
        String Email;
        String Msg;
        String Phone;

        public String getEmail () {
            return Email;
        }

        public String getMsg () {
            return Msg;
        }

        public String getPhone () {
            return Phone;
        }

        public int getRC () {
            return RC;
        }

        public int getStatus () {
            return Status;
        }
    }

    public static class OLoan implements Serializable {

        /**
         * Both amounts stay as the server's text; nothing here parses them into numbers.
         */
        String MaxAmount, RetPerc;

        public String getMaxAmount () { return MaxAmount; }
        public String getRetPerc() { return RetPerc; }
    }

    public class DO implements Serializable {
        Gen Gen;
        LDet LDet;
        OLoan OLoan;
        DO305 DO305;

        public DO305 getDO305() {
            return DO305;
        }

        public Gen getGeneral () {
            return Gen;
        }

        public LDet getLDet () { return LDet; }

        public OLoan getOLoan () {
            return OLoan;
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

    @SerializedName("Data")
    private Interface410Response.Data data;

    public Interface410Response.Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        @SerializedName("Result")
        private Interface410Response.Data.Result result;

        public Interface410Response.Data.Result getResult() {
            return result;
        }

        public static class Result implements Serializable {

            @SerializedName("ErrorCode")
            private int errorCode;

            public int getErrorCode() {
                return errorCode;
            }

            /**
             * LoanData and LoanDetails are typed as String, so each key must carry a JSON string
             * or a plain value; a nested object under either key fails Gson's parsing.
             */
            @SerializedName("LoanData")
            private String loanData;

            public String getLoanData() {
                return loanData;
            }

            @SerializedName("LoanDetails")
            private String loanDetails;

            public String getLoanDetails() {
                return loanDetails;
            }

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("Status")
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
