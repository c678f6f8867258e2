package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface427Response extends BaseResponse {
    public DO DO;

    /**
     * Each block getter returns what was parsed under the DO305, DO369 or CardMenuResponse key, and null when
     * that key is absent.
     */
    public class DO {
        DO305 DO305;
        DO369 DO369;
        CardMenuResponse DO682;
        Gen Gen;
        SMsg SMsg;

        public DO305 getListingBlock() {
            return DO305;
        }

        public DO369 getInfoBlock() {
            return DO369;
        }

        public CardMenuResponse getStatusBlock() {
            return DO682;
        }

        public Gen getGen() {
            return Gen;
        }

        public SMsg getSMsg() {
            return SMsg;
        }

        @SerializedName("CardMessage")
        private String cardMessage;

        public String getCardMessage() {
            return cardMessage;
        }

        @SerializedName("Interface369Data")
        private DO369 interface369Data;

        public DO369 getInterface369Data() {
            return interface369Data;
        }

        @SerializedName("Interface682Data")
        private String interface682Data;

        public String getInterface682Data() {
            return interface682Data;
        }

        @SerializedName("LoginData")
        private DO305 loginData;

        public DO305 getLoginData() {
            return loginData;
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

    public static class Gen {
        /**
         * The int fields read as 0 when their keys are missing, so a missing Status looks the same
         * as an explicit 0.
         */
        int Status;
        String Msg;
        int RC;
        String CCPhone;
        String StatusMsg;
        String StatusCCPhone;

        public String getCCPhone() {
            return CCPhone;
        }


        public String getMsg() {
            return Msg;
        }

        public int getRc() {
            return RC;
        }


        public int getStatus() {
            return Status;
        }

    }
}
