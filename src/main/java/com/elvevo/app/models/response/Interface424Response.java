/*
 * Gson model for a reply whose DO holds one status block with a message, status, contact phone and
 * details text.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface424Response extends BaseResponse {
    public DO DO;

    public class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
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
     * RC is parsed by field name but has no getter. getStatus returns 0 when "Status" is absent.
     */
    public static class Gen {
        String Msg;
        int RC;
        int Status;
        String CCPhone;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * Read from the "Details" key. It is null when the key is absent.
         */
        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
        }


    }

}
