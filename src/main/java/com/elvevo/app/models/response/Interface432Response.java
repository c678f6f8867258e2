/*
 * Gson model for a reply with a listing block, a link block, a status block, a token and an
 * optional follow-up request. The follow-up is read through getNextRequest().getParams().getId().
 * Each step in that chain may be null when its key is absent, so each must be checked. getGen and
 * getStatus return the same Gen object.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Interface432Response extends BaseResponse {
    DO DO;

    public static class DO {
        DO305 DO305;
        DO388 DO388;
        Gen Gen;

        public DO305 getListingBlock() {
            return DO305;
        }

        public DO388 getLinkBlock() {
            return DO388;
        }

        public Gen getGen() {
            return Gen;
        }

        /** The status block (Gen) under the name the transactions screen reads: its code and message. */
        public Gen getStatus() {
            return Gen;
        }

        /**
         * Read from the "Token" key. It is null when absent.
         */
        @SerializedName("Token")
        private String token;

        public String getToken() {
            return token;
        }

        @SerializedName("NextRequest")
        private Interface432Response.DO.NextRequest nextRequest;

        public Interface432Response.DO.NextRequest getNextRequest() {
            return nextRequest;
        }

        /**
         * Only the "Id" inside "Params" is modelled. Other keys in the JSON are ignored by Gson.
         */
        public static class NextRequest implements Serializable {

            @SerializedName("Params")
            private Interface432Response.DO.NextRequest.Params params;

            public Interface432Response.DO.NextRequest.Params getParams() {
                return params;
            }

            public static class Params implements Serializable {

                @SerializedName("Id")
                private String id;

                public String getId() {
                    return id;
                }
            }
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
     * CCPhone and Url are parsed but have no getters. getCode and getMessage duplicate getStatus
     * and getMsg.
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;
        String CCPhone;
        String Url;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        /** The result code: the same as getStatus. */
        public int getCode() {
            return Status;
        }

        /** The message: the same as getMsg. */
        public String getMessage() {
            return Msg;
        }

    }
}
