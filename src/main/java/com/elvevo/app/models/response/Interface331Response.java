/*
 * Maps a reply whose DO payload holds a Gen block with two question texts, their date flags,
 * contact numbers and codes; result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface331Response extends BaseResponse {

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

    public static class Gen {
        String CCPhone;
        String Msg;
        String Phone;
        /**
         * Each question text pairs with a boolean flag read by isQuest1Date or isQuest2Date, and a
         * flag reads false when its key is absent.
         */
        String Quest1;
        boolean Quest1Date;
        String Quest2;
        boolean Quest2Date;
        int RC;
        int Status;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public String getPhone() {
            return Phone;
        }

        public String getQuest1() {
            return Quest1;
        }

        public String getQuest2() {
            return Quest2;
        }

        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        public boolean isQuest1Date() {
            return Quest1Date;
        }

        public boolean isQuest2Date() {
            return Quest2Date;
        }

        /**
         * CustomerPhone and ErrorCode come from their own keys, apart from Phone, CCPhone and RC.
         */
        @SerializedName("CustomerPhone")
        private String customerPhone;

        public String getCustomerPhone() {
            return customerPhone;
        }

        /**
         * An int that reads 0 when absent, just as RC does.
         */
        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }


    }

}
