/*
 * Maps a reply that carries a Gen block in two places: nested under "DO", read through
 * getData().getGen(), and at the top level under "Gen", read through the outer getGen. The two are
 * filled from different keys and can differ, or be null, independently. Gen holds status codes, a
 * list of transfer users and two user names, and it is the only type here with setters. Result
 * checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface332Response extends BaseResponse {

    DO DO;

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

    public static class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    /**
     * The explicit keys match the field names, and only UserName has a getter; the account, bank
     * and branch values are ints that read 0 when absent.
     */
    public static class TransferUsers implements Serializable {
        @SerializedName("AccountNumber")
        int AccountNumber;
        @SerializedName("BankID")
        int BankID;
        @SerializedName("BranchNumber")
        int BranchNumber;
        @SerializedName("UserName")
        String UserName;

        public String getUserName() {
            return UserName;
        }
    }

    public static class Gen implements Serializable {
        String CCPhone;
        String Msg;
        int RC;
        int Status;
        /**
         * UName (key "UName") and userName (key "UserName") are separate fields with separate
         * setters, so setting one leaves the other unchanged.
         */
        String UName;
        /**
         * Null, not empty, when "TransferUsers" is absent.
         */
        @SerializedName("TransferUsers")
        List<TransferUsers> transferUserList;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        public List<TransferUsers> getTransferUserList() {
            return transferUserList;
        }

        public String getUName() {
            return UName;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        /**
         * "Code" and "ErrorCode" are int keys apart from RC, and each reads 0 when absent.
         */
        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }



        @SerializedName("Questions")
        private String questions;

        public String getQuestions() {
            return questions;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("UserName")
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String value) {
            this.userName = value;
        }
    }

    /**
     * The top-level Gen, a separate object from the one under DO.
     */
    @SerializedName("Gen")
    private Interface332Response.Gen gen;

    public Interface332Response.Gen getGen() {
        return gen;
    }
}
