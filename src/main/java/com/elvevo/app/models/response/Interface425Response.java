/*
 * Gson model for a reply whose DO holds a status block and an SMsg message block. Callers read
 * both through getData.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface425Response extends BaseResponse {
    public DO DO;

    public class DO {
        Gen Gen;
        /**
         * The SMsg field is read from the "SMsg" key. getSMsg returns null when the key is absent.
         */
        SMsg SMsg;

        public Gen getGen() {
            return Gen;
        }

        public SMsg getSMsg() {
            return SMsg;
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
     * Only Msg and Status have getters. RC and CCPhone are parsed but cannot be read from outside
     * the package.
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;
        String CCPhone;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }


    }
}
