package com.elvevo.app.models.response;

public class Interface406Response extends BaseResponse {

    public class DO {
        Gen Gen;

        public Gen getGeneral () { return Gen; }
    }

    public static class Gen {
        String Msg;
        int RC;
        int Status;

        public String getMsg () { return Msg; }
        public int getStatus () { return Status; }
    }

    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    /**
     * CR must be set before this call. A null CR throws NullPointerException here and in
     * isSystemError.
     */
    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    public DO getPayload () {
        return DO;
    }
}
