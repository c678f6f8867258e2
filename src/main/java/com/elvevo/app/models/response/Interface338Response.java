/*
 * Maps a reply whose DO payload holds a Gen block with many contact fields, a demographic flag and
 * error fields. getResult never returns null: when the inherited CR is missing it hands back a new
 * empty CR. isRedirect and isSystemError dereference CR directly, so they need it to be set.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface338Response extends BaseResponse {

    DO DO;

    @Override
    public BaseResponse.CR getResult() {
        // The fresh CR is not stored, so every call made while CR is null yields a new object, and
        // changes made to it are not kept.
        return CR == null ? new BaseResponse.CR() : CR;
    }

    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    public DO getData(){
        return DO;
    }

    public static class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    /**
     * CCPhone, Phone, TechCallCen and the CustomerPhone, CustomerServicePhone and
     * TechnicalSupportPhone keys, each with its …Number twin, are all filled from their own keys,
     * so any of them may be null.
     */
    public static class Gen {
        String CCPhone;
        boolean IsDemographic;
        String Msg;
        String Phone;
        /**
         * RC has no getter; the int "Code" below is a separate key.
         */
        int RC;
        int Status;
        String TechCallCen;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public String getPhone() {
            return Phone;
        }

        public int getStatus() {
            return Status;
        }

        public String getTechCallCen() {
            return TechCallCen;
        }

        public boolean isDemographic() {
            return IsDemographic;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        @SerializedName("CustomerPhone")
        private String customerPhone;

        public String getCustomerPhone() {
            return customerPhone;
        }

        @SerializedName("CustomerPhoneNumber")
        private String customerPhoneNumber;

        public String getCustomerPhoneNumber() {
            return customerPhoneNumber;
        }

        @SerializedName("CustomerServicePhone")
        private String customerServicePhone;

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        @SerializedName("CustomerServicePhoneNumber")
        private String customerServicePhoneNumber;

        public String getCustomerServicePhoneNumber() {
            return customerServicePhoneNumber;
        }

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }



        /**
         * A String apart from the int Status, so Gson reads a code sent as a JSON number as text.
         */
        @SerializedName("StatusCode")
        private String statusCode;

        public String getStatusCode() {
            return statusCode;
        }

        @SerializedName("TechnicalSupportPhone")
        private String technicalSupportPhone;

        public String getTechnicalSupportPhone() {
            return technicalSupportPhone;
        }

        @SerializedName("TechnicalSupportPhoneNumber")
        private String technicalSupportPhoneNumber;

        public String getTechnicalSupportPhoneNumber() {
            return technicalSupportPhoneNumber;
        }
    }

}
