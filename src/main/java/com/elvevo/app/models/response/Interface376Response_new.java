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



        @SerializedName("Settings")
        private String settings;

        public String getSettings() {
            return settings;
        }

        @SerializedName("Status")
        private Interface376Response_new.DO.Status status;

        public Interface376Response_new.DO.Status getStatus() {
            return status;
        }

        public static class Status implements Serializable {

            @SerializedName("Code")
            private int code;

            public int getCode() {
                return code;
            }

            @SerializedName("ErrorMessage")
            private String errorMessage;

            public String getErrorMessage() {
                return errorMessage;
            }

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("MessageText")
            private String messageText;

            public String getMessageText() {
                return messageText;
            }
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
    }
}
