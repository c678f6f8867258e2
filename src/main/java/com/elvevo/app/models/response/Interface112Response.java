/*
 * Minimal response whose DO.Gen holds bId, RC, Status and Msg without getters. The error, redirect
 * and result checks all answer from the inherited CR field.
 */
package com.elvevo.app.models.response;

public class Interface112Response extends BaseResponse {

    public DO DO;

    public class DO
    {
        Gen Gen;
    }

    public static class Gen
    {
        int bId,RC,Status;
        String Msg;

    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    @Override
    public boolean isRedirect(){
        return CR.isRedirect();
    }

    @Override
    public BaseResponse.CR getResult() {
        return  CR;
    }
}
