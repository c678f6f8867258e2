/*
 * Gson model for an answer whose DO carries only a Gen status block. Result, redirect and
 * system-error checks all go through the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface368Response extends BaseResponse {

    public Interface368Response.DO DO;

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

    public Interface368Response.DO getDO() {
        return DO;
    }

    public class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }

    }

    public static class Gen {
        String Msg;
        int RC;
        int Status;

        public int getStatus() {
            return Status;
        }

        /**
         * Read from the separate JSON key Code, not from RC. The two are independent, and an
         * absent Code reads as 0.
         */
        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }
    }
}
