package com.elvevo.app.models.response;

public class Interface334Response extends BaseResponse {

    DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    @Override
    public boolean isRedirect() {
        // Throws NullPointerException when CR is missing.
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

    /**
     * Status reads 0 when the key is absent, the same as a sent 0.
     */
    public static class Gen {
        String CCPhone;
        String Msg;
        int RC;
        int Status;

        public String getCCPhone() {
            return CCPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }
    }
}
