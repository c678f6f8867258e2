/*
 * Gson model for a reply whose DO holds only a status block with a message and a status code.
 */
package com.elvevo.app.models.response;

public class Interface433Response extends BaseResponse {
    DO DO;

    public static class DO {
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
     * RC is parsed but has no getter. A missing "Status" reads as 0.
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
