package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interface434Response extends BaseResponse {
    /**
     * The DO is created up front, so getData() is non-null when "DO" is absent. An explicit null
     * in the JSON still replaces it.
     */
    @SerializedName(value = "DO")
    @Expose
    DO data = new DO();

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
        return data;
    }

    /**
     * The same object as getData.
     */
    public DO getDO() {
        return data;
    }

    @Override
    public String toString() {
        return "Interface434Response{" +
                "DO=" + data +
                '}';
    }

    public static class DO {

        /**
         * The same applies to "Gen": getGen() returns a non-null value unless the JSON sets "Gen"
         * to null.
         */
        @SerializedName(value = "Gen")
        @Expose
        private Gen gen = new Gen();

        public Gen getGen() {
            return gen;
        }

        /**
         * The same object as getGen.
         */
        public Gen getResult() {
            return gen;
        }

        /**
         * The block that carries the address to open (its Url): the same object as getGen.
         */
        public Gen getLink() {
            return gen;
        }

        /**
         * The same object as getLink, under the name the credit products section uses.
         */
        public Gen getSsoLink() {
            return gen;
        }

        /**
         * The same object as getLink, under the name the card actions use.
         */
        public Gen getRedirect() {
            return gen;
        }

        @Override
        public String toString() {
            return "DO{" +
                    "Gen434=" + gen +
                    '}';
        }


    }

    public static class Gen {
        /**
         * Msg and Url start as "", so getMsg() and getUrl() return empty strings when the keys are
         * missing.
         */
        String Msg = "";
        String Url = "";
        int Status;
        int RC;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        public String getUrl() {
            return Url;
        }

        /** The result text: the address to open, the same as getUrl. */
        public String getText() {
            return Url;
        }

        /** The same text as getMsg. */
        public String getMessage() {
            return Msg;
        }

        /**
         * The "RC" return code.
         */
        public int getReturnCode() {
            return RC;
        }

        /**
         * The message shown on failure, the same text as getMsg.
         */
        public String getErrorText() {
            return Msg;
        }

        /** The status, as the dispute screen reads it: 0 is success. */
        public int getErrorCode() {
            return Status;
        }

        @Override
        public String toString() {
            return "Gen438{" +
                    "Status=" + Status +
                    ", RC=" + RC +
                    ", Msg='" + Msg + '\'' +
                    ", Url='" + Url + '\'' +
                    '}';
        }

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }



        @SerializedName("SsoUrl")
        private String ssoUrl;

        public String getSsoUrl() {
            return ssoUrl;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }

        @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    @SerializedName("Body")
    private int body;

    /**
     * The DO block (the same object as getData), which the insurance section reads as the body.
     */
    public DO getBody() {
        return data;
    }



    @SerializedName("Payload")
    private Interface434Response.Payload payload;

    public Interface434Response.Payload getPayload() {
        return payload;
    }

    public static class Payload implements Serializable {

        @SerializedName("General")
        private Interface434Response.Gen general;

        public Interface434Response.Gen getGeneral() {
            return general;
        }
    }
}
