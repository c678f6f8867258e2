/*
 * Maps a reply whose DO payload holds a DO318 block and a Gen status block. getData and getDO
 * return the same payload, getPaymentListResponse and getDO318 return the same DO318, and result
 * checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface364Response extends BaseResponse {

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
        DO318 DO318;
        Gen Gen;

        public DO318 getPaymentListResponse() {
            return DO318;
        }

        public Gen getGen() {
            return Gen;
        }

        public DO318 getDO318() {
            return DO318;
        }






    }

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

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * getReturnCode here returns the "ReturnCode" string, not the int RC, which has no getter;
         * Gson reads a numeric value sent in the JSON as text.
         */
        @SerializedName("ReturnCode")
        private String returnCode;

        public String getReturnCode() {
            return returnCode;
        }
    }

    public DO getDO() {
        return DO;
    }
}
