/*
 * Gson model for a reply whose DO holds only a status block. That block combines name-mapped
 * fields (Msg, RC, Status, CCPhone) with annotated ones (Description, Details, Title, Result).
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface423Response extends BaseResponse {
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

        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        @SerializedName("Details")
        private String details;

        public String getDetails() {
            return details;
        }



        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * Read from "Result". As an int it defaults to 0 when the key is absent.
         */
        @SerializedName("Result")
        private int result;

        public int getResult() {
            return result;
        }
    }
}
