/*
 * Maps a reply that carries a Gen block both under "DO" and at the top level under "Gen"; the two
 * are separate objects filled from different keys. Gen holds Msg and Status plus several error and
 * result fields. Result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface334Response extends BaseResponse {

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
     * Codes come from three keys, RC (no getter), "Code" and "ResultCode", and text from Msg,
     * "Description", "Details", "ErrorDescription", "ErrorMessage" and "Title"; each is filled on
     * its own, so a caller must pick which one to show and handle nulls.
     */
    public static class Gen {
        String CCPhone;
        String Msg;
        int RC;
        int Status;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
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
     * The outer getGen and getData().getGen() read different places of the reply and can return
     * different objects.
     */
    @SerializedName("Gen")
    private Interface334Response.Gen gen;

    public Interface334Response.Gen getGen() {
        return gen;
    }
}
