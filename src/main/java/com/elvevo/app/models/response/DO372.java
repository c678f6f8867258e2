/*
 * Holds a parsed agreements response: a Gen status, the DLAgr agreement list, a Terms string, and
 * three separate status blocks (ResultInfo, Status, StatusInfo), each bound by Gson to its key.
 * Three getters return the same DLAgr list, while getTermsText returns the Terms string, so
 * getTerms and getTermsText read different keys.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DO372 implements Serializable {
    Gen Gen;
    List<DLAgr> DLAgr;

    public Gen getGen() {
        return Gen;
    }

    public List<DLAgr> getAgreements() {
        return DLAgr;
    }

    /** The agreements under the name the eco-bill screens read. */
    public List<DLAgr> getDLAgr() {
        return DLAgr;
    }
    /**
     * Status and Msg bind by field name and Code by its key; getStatus and getCode read different
     * fields, each 0 when absent.
     */
    public class Gen implements Serializable {
        int RC;
        String Msg;
        int Status;

        public int getStatus() {
            return Status;
        }

        public String getMsg() {
            return Msg;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }


    }



    @SerializedName("Terms")
    private String terms;

    /** The terms' text, the digital transfer screen's body. */
    public String getTermsText() {
        return terms;
    }

    /** The pages as the terms that the registration screens hand to the terms screen (it shows the first). */
    public List<DLAgr> getTerms() {
        // Returns the agreement list, not the Terms string; the same list as getAgreements and
        // getDLAgr.
        return DLAgr;
    }



    @SerializedName("ResultInfo")
    private DO372.ResultInfo resultInfo;

    public DO372.ResultInfo getResultInfo() {
        return resultInfo;
    }

    public static class ResultInfo implements Serializable {

        @SerializedName("ResultCode")
        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }

        @SerializedName("ResultMessage")
        private String resultMessage;

        public String getResultMessage() {
            return resultMessage;
        }
    }

    /**
     * Status, StatusInfo and ResultInfo are separate keys, each null when absent, so a check on
     * one says nothing about the others.
     */
    @SerializedName("Status")
    private DO372.Status status;

    public DO372.Status getStatus() {
        return status;
    }

    public static class Status implements Serializable {

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }

    @SerializedName("StatusInfo")
    private DO372.StatusInfo statusInfo;

    public DO372.StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public static class StatusInfo implements Serializable {

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        @SerializedName("Status")
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
