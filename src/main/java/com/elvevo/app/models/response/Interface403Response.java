/*
 * Gson model whose DO wraps a Gen with LType, LDT, Msg, RC, Status and PanelText; getLimitCode
 * exposes RC under another name. Status checks go through the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface403Response extends BaseResponse {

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

        public Gen getGen() {
            return Gen;
        }
    }

    public static class Gen {
        int LType;
        int Status;
        int RC;
        /**
         * LDT is kept as the raw string sent; no date parsing happens here.
         */
        String LDT;
        String Msg;

        public String getLDT() {
            return LDT;
        }

        public int getLType() {
            return LType;
        }

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        /** The return code (RC) the card-limit result is switched on (102 and the other block results). */
        public int getLimitCode() {
            return RC;
        }



        /**
         * Filled from key PanelText and null when that key is absent, unlike the int fields, which
         * read as 0.
         */
        @SerializedName("PanelText")
        private String panelText;

        public String getPanelText() {
            return panelText;
        }
    }


}
