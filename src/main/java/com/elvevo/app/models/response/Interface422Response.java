/*
 * Gson model for a reply whose DO carries phone fields and a status block. Callers read them
 * through getData, then the DO getters.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface422Response extends BaseResponse {
    public DO DO;

    public class DO {
        /**
         * Read from the "MobNum" and "CovAsMobNum" keys by field name. "PhoneNumber" below is a
         * separate key with its own field.
         */
        String MobNum;
        String CovAsMobNum;

        public String getCovAsMobNum() {
            return CovAsMobNum;
        }

        Gen Gen;

        public String getMobNum() {
            return MobNum;
        }

        public Gen getGen() {
            return Gen;
        }

        @SerializedName("PhoneDetails")
        private String phoneDetails;

        public String getPhoneDetails() {
            return phoneDetails;
        }

        @SerializedName("PhoneNumber")
        private String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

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

    /**
     * Msg and Status are read by field name. RC is parsed but has no getter here.
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }



        /**
         * Unlike the int status fields in sibling replies, this status code is kept as a String,
         * so a numeric JSON value is read as its text.
         */
        @SerializedName("StatusCode")
        private String statusCode;

        public String getStatusCode() {
            return statusCode;
        }
    }

}
