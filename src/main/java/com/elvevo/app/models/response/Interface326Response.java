/*
 * Maps a reply whose DO payload holds only a Gen block of request details and status fields;
 * result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface326Response extends BaseResponse {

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
     * ContactDays and ReqNum are strings and are handed on as sent; RC has no getter.
     */
    public static class Gen {
        String ContactDays;
        String Msg;
        int RC;
        String ReqNum;
        int Status;

        public String getContactDays() {
            return ContactDays;
        }

        public String getMsg() {
            return Msg;
        }

        public String getReqNum() {
            return ReqNum;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }



        /**
         * An int key separate from Status, so getStatus and getStatusCode can differ, and each
         * reads 0 when absent.
         */
        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }
    }


}
