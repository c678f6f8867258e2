/*
 * Maps a reply whose DO payload holds DO305, DO369, a CardMenuResponse from the "DO682" key and a
 * Gen block, plus three plain strings. getValidateResponseData and getData return the same
 * payload, and result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface361Response extends BaseResponse {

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

    public DO getValidateResponseData( ){
        return DO;
    }

    public class DO {
        DO305 DO305;
        DO369 DO369;
        /**
         * A typed block read from "DO682"; the "Interface682Data" string below is a separate key,
         * so getCardMenuResponse and getInterface682Data are filled independently.
         */
        CardMenuResponse DO682;
        Gen Gen;

        public DO305 getUserProfile() {
            return DO305;
        }

        public DO369 getPaymentHomeResponse() {
            return DO369;
        }

        public CardMenuResponse getCardMenuResponse() {
            return DO682;
        }

        public Gen getGen() {
            return Gen;
        }

        /**
         * DO.getData returns this "Data" string, while the outer getData returns the DO block
         * itself.
         */
        @SerializedName("Data")
        private String data;

        public String getData() {
            return data;
        }

        @SerializedName("UserData")
        private String userData;

        public String getUserData() {
            return userData;
        }



        @SerializedName("Interface682Data")
        private String interface682Data;

        public String getInterface682Data() {
            return interface682Data;
        }
    }

    /**
     * UserId and "IdNumber" are separate strings, and RC and "ErrorCode" are ints that read 0 when
     * absent.
     */
    public static class Gen {
        String CCPhone;
        String Msg;
        int RC;
        int Status;
        String UserId;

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

        public String getUserId() {
            return UserId;
        }

        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
        }

        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }

        @SerializedName("ErrorDescription")
        private String errorDescription;

        public String getErrorDescription() {
            return errorDescription;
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
    }

    public DO getData() {
        return DO;
    }
}
