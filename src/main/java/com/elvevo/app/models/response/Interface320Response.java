/*
 * Maps a reply whose DO payload holds a DO318 block and a Gen status block, with result checks
 * delegated to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface320Response extends BaseResponse {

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


    }

    /**
     * Holds three separate codes: RC through getReturnCode, plus "ErrorCode" and "ResultCode" from
     * their own keys; each is an int and reads 0 when its key is absent.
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

        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }



        /**
         * Unlike the RC-based getResultCode in other replies, this one reads its own "ResultCode"
         * key, so it can differ from getReturnCode.
         */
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
}
