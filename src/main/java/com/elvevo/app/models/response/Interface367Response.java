package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface367Response extends BaseResponse {

    public Interface367Response.DO DO;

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

    public Interface367Response.DO getDO() {
        return DO;
    }

    /**
     * Serializable inner class: serializing a DO also writes its hidden reference to the enclosing
     * response, so that response must be serializable too.
     */
    public class DO implements Serializable {
        List<DLQues> DLQuest;
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }

        /** The result block: the same as getGen. */
        public Gen getResult() {
            return Gen;
        }

        /**
         * Returns the list itself, not a copy; null when DLQuest was never set.
         */
        public List<DLQues> getDLQuest() {
            return DLQuest;
        }
    }

    public static class Gen implements Serializable {
        String Msg;
        int RC;
        int Status;

        public String getMsg() {
            return Msg;
        }

        /** The message: the same as getMsg. */
        public String getMessage() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }
    }

    /** The data object under the name the profile screens read: the same as getDO. */
    public Interface367Response.DO getData() {
        return DO;
    }
}
