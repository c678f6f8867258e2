/*
 * Models a Gson-parsed reply whose DO holds a Gen status block and an approval block typed as
 * Interface416Response.LAppr, so the approval keys are read by that class. DO offers several names
 * for each block: getGeneral, getStatus and getResult for Gen, and getLAppr and getApproval for
 * the approval.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interface417Response extends BaseResponse {

    public static class Gen implements Serializable
    {
        int Status;
        int RC;

        String Msg;

        public String getMsg () { return Msg; }
        public int getStatus () {
            return Status;
        }

        /**
         * Reads "Code" apart from RC and Status; 0 when absent.
         */
        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }


        public String getMessage() {
            return Msg;
        }
    }

    public static class LAppr implements Serializable {
        String Num;
        String Desc;
    }

    public class DO implements Serializable {
        Gen Gen;
        Interface416Response.LAppr LAppr;

        public Gen getGeneral () {
            return Gen;
        }

        public Interface416Response.LAppr getLAppr () {
            return LAppr;
        }

        public Gen getStatus() {
            return Gen;
        }
        public Gen getResult() {
            return Gen;
        }

        public Interface416Response.LAppr getApproval() {
            return LAppr;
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
