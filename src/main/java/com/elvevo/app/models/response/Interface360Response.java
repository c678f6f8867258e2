/*
 * Maps a reply whose DO payload holds a Gen block of contact, error and result fields. Besides
 * getData, getDataObject wraps DO's Gen in a new DataObject, so a reader that calls getResult
 * reaches the same Gen. Result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Interface360Response extends BaseResponse {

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

    public DO getData() {
        return DO;
    }

    public class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    /**
     * Codes come from RC (getReturnCode), "ErrorCode" and "ResultCode", each an int that reads 0
     * when absent; Phone and "PhoneNumber" are separate keys.
     */
    public static class Gen implements Serializable {
        String CCPhone;
        String Msg;
        String Phone;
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

        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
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



        @SerializedName("PhoneNumber")
        private String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        @SerializedName("ResultCode")
        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * The DO block under the name the payment-link quick entrance reads it: its result is DO's Gen,
     * the block the login quick entrance reads through getData().getGen().
     */
    public DataObject getDataObject() {
        // Builds a new wrapper on every call and caches nothing; when DO is null the wrapper holds
        // null, so getDataObject never returns null but getDataObject().getResult() can.
        return new DataObject(DO != null ? DO.getGen() : null);
    }

    /**
     * The result is fixed at construction, and the package-private constructor means only code in
     * this package can build one.
     */
    public static class DataObject implements Serializable {

        private final Interface360Response.Gen result;

        DataObject(Interface360Response.Gen result) {
            this.result = result;
        }

        public Interface360Response.Gen getResult() {
            return result;
        }
    }
}
