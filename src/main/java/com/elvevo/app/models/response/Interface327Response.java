/*
 * Maps a reply whose DO payload holds a Gen block with several contact numbers and error codes;
 * result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface327Response extends BaseResponse {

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

    public DO getData( ) {
        return DO;
    }


    public static class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    /**
     * The six string fields CCPhone, Phone, TechCallCen, CustomerPhone, CustomerServicePhone and
     * TechnicalSupportPhone are each filled from their own key, so a caller choosing a number must
     * handle any of them being null.
     */
    public static class Gen {
        String CCPhone;
        String Msg;
        String Phone;
        int RC;
        /**
         * Read from "RCSource"; like RC it is an int and reads 0 when absent.
         */
        int RCSource;
        /**
         * Has no getter, so its value is read from the reply but not exposed.
         */
        boolean Recreate;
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

        public int getReturnCode() {
            return RC;
        }

        public int getRCSource() {
            return RCSource;
        }

        public int getStatus() {
            return Status;
        }

        public String getTechCallCen() {
            return TechCallCen;
        }

        @SerializedName("CustomerPhone")
        private String customerPhone;

        public String getCustomerPhone() {
            return customerPhone;
        }

        @SerializedName("CustomerServicePhone")
        private String customerServicePhone;

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        /**
         * ErrorCode and ErrorType are int keys separate from RC; all three read 0 when absent, so
         * 0 cannot be told apart from a missing key.
         */
        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }

        @SerializedName("ErrorType")
        private int errorType;

        public int getErrorType() {
            return errorType;
        }



        @SerializedName("TechnicalSupportPhone")
        private String technicalSupportPhone;

        public String getTechnicalSupportPhone() {
            return technicalSupportPhone;
        }
    }
}
