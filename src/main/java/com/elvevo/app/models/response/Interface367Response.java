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

        public int getStatus() {
            return Status;
        }
    }

    @SerializedName("Data")
    private Interface367Response.Data data;

    public Interface367Response.Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        @SerializedName("Result")
        private Interface367Response.Data.Result result;

        public Interface367Response.Data.Result getResult() {
            return result;
        }

        public static class Result implements Serializable {

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("Status")
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}
