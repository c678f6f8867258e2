/*
 * Models a Gson-parsed reply whose DO carries a Desc text and a Gen block holding a status and a
 * code from the "Code" key. The result and redirect checks read the inherited CR, and getPayload
 * hands out DO.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface409Response extends BaseResponse {

    public class DO implements Serializable {
        Gen Gen;
        String Desc;

        public String getDesc () { return Desc; }
        public Gen getGeneral () { return Gen; }

        /**
         * Shares its name with the outer getResult but returns the Gen block, while the outer one
         * returns CR, so calling it on the wrong level gives a different type.
         */
        public Gen getResult() {
            return Gen;
        }
    }

    public static class Gen implements Serializable {
        int Status;

        public int getStatus () { return Status; }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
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
}
