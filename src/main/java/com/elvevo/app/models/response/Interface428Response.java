/*
 * Gson model for a reply with three card blocks and a status block. getStatusBlock and
 * getSessionExtras both return the DO682 field.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface428Response extends BaseResponse {
    /**
     * Package-private. Outside callers reach it through getData.
     */
    DO DO;

    public static class DO {
        DO305 DO305;
        DO369 DO369;
        CardMenuResponse DO682;
        Gen Gen;

        public DO305 getListingBlock() {
            return DO305;
        }

        public DO369 getInfoBlock() {
            return DO369;
        }

        public CardMenuResponse getStatusBlock() {
            return DO682;
        }

        public Gen getGen() {
            return Gen;
        }





        /** The card-actions menu (the DO682 block) under the name the profile screens read. */
        public CardMenuResponse getSessionExtras() {
            return DO682;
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
     * Status, Msg and RC are read by field name. CCPhone is declared after its getter, which makes
     * no difference to parsing.
     */
    public static class Gen {
        int Status;
        String Msg;
        int RC;

        public String getCCPhone() {
            return CCPhone;
        }

        private String CCPhone;



        public String getMsg() {
            return Msg;
        }

        public int getRc() {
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

        /**
         * Read from "ErrorCode". As an int it is 0 when the key is absent.
         */
        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }


    }
}
