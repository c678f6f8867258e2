/*
 * Maps a reply whose DO payload holds a DO301 block and a Gen status block; getData and getDO
 * return the same payload, and result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface362Response extends BaseResponse {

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

    public DO getData() {
        return DO;
    }

    public class DO {
        DO301 DO301;
        Gen Gen;

        public DO301 getItemInfo() {
            return DO301;
        }

        public Gen getGen() {
            return Gen;
        }



    }

    /**
     * RC has no getter; "StatusCode" is an int separate from Status and reads 0 when absent.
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



        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }

    public DO getDO() {
        return DO;
    }
}
