/*
 * Maps a reply whose DO payload holds a Gen block with email and error fields; result checks
 * delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface328Response extends BaseResponse {

    DO DO;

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

    public DO getData(){
        return DO;
    }


    public class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    /**
     * Email and UserEmail come from the separate keys "Email" and "UserEmail", so getEmail and
     * getUserEmail can differ.
     */
    public static class Gen {
        String CCPhone;
        String Email;
        String Msg;
        int RC;
        int Status;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getEmail() {
            return Email;
        }

        public String getMsg() {
            return Msg;
        }

        public int getReturnCode() {
            return RC;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * Read from "Description", apart from Msg; either may be null.
         */
        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        /**
         * An int separate from RC that reads 0 when absent.
         */
        @SerializedName("ErrorCode")
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }



        @SerializedName("UserEmail")
        private String userEmail;

        public String getUserEmail() {
            return userEmail;
        }
    }
}
