/*
 * Models a Gson-parsed reply whose DO holds one Gen block carrying a message, a status and four
 * separate integer codes (RC, ResultCode, Code and ReturnCode), each read from its own key. The
 * three DO accessors return the same Gen object, and the result checks read the inherited CR
 * rather than DO.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface406Response extends BaseResponse {

    public class DO {
        Gen Gen;

        public Gen getGeneral () { return Gen; }

        /**
         * Returns the whole Gen block, not a number; the int status is reached as
         * getStatus().getStatus().
         */
        public Gen getStatus() {
            return Gen;
        }

        /**
         * The same object as getGeneral.
         */
        public Gen getGen() {
            return Gen;
        }
    }

    public static class Gen {
        String Msg;
        int RC;
        int Status;

        public String getMsg () { return Msg; }
        public int getStatus () { return Status; }


        public String getMessage() {
            return Msg;
        }

        /**
         * Each absent key leaves its int at 0, so a zero here does not show whether the server
         * sent the code.
         */
        @SerializedName("ResultCode")
        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        @SerializedName("ReturnCode")
        private int returnCode;

        public int getReturnCode() {
            return returnCode;
        }
    }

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

    public DO getPayload () {
        return DO;
    }

    public DO getData() {
        return DO;
    }
}
