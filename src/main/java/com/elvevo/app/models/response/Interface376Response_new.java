package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Interface376Response_new extends BaseResponse {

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

    public DO getDO() {
        return DO;
    }

    public class DO {
        Gen Gen;
        /**
         * DO301 and DO375 are public and also have getters, so they can be read or replaced
         * directly; Gen only through getGen.
         */
        public DO301 DO301;
        public DO375 DO375;

        public DO301 getDO301() {
            return DO301;
        }

        public DO375 getDO375() {
            return DO375;
        }

        public Gen getGen() {
            return Gen;
        }



        /** The notification settings block (DO375), as the settings screens read it. */
        public DO375 getSettings() {
            return DO375;
        }

        /** The status block (Gen): its code, message and the status the screens compare. */
        public Gen getStatus() {
            return Gen;
        }
    }

    /**
     * RC has no getter; only Msg and Status are exposed.
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        /** The status code: the same as getStatus. */
        public int getCode() {
            return Status;
        }

        /** The status as the settings screen compares it: the same as getStatus. */
        public int getMessageText() {
            return Status;
        }

        /** The message: the same as getMsg. */
        public String getMessage() {
            return Msg;
        }

        /** The message shown on failure: the same as getMsg. */
        public String getErrorMessage() {
            return Msg;
        }
    }
}
