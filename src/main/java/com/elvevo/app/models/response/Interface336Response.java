/*
 * Maps a reply whose DO payload holds a Gen block of message, code and status; result checks
 * delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

public class Interface336Response extends BaseResponse {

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

    public DO getData() {
        return DO;
    }

    public static class DO {
        Gen Gen;

        public Gen getGen() {
            return Gen;
        }
    }

    public static class Gen {

        String Msg;
        int RC;
        /**
         * The lowercase name means that, with Gson's default case-sensitive naming, it fills from
         * a "status" key, not "Status".
         */
        int status;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return status;
        }
    }
}
