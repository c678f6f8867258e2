/*
 * Gson model whose DO wraps a Gen block with Msg, RC and Status. Every field is private, so getDO,
 * getGen and Gen's getters are the only way in; Gson still fills private fields by reflection.
 * Status checks go through the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface390Response extends BaseResponse {

    private DO DO;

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

    public DO getDO() {
        return DO;
    }

    public static class DO {
        private Gen Gen;

        public Gen getGen() {
            return Gen;
        }

    }

    public static class Gen {
        private String Msg;
        private int RC;
        private int Status;

        public String getMsg() {
            return Msg;
        }

        public int getRC() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }


    }
}
