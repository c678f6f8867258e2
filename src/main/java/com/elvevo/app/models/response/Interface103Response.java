/*
 * Minimal response whose DO holds only a Gen with an int RC. The error, redirect and result checks
 * all answer from the inherited CR field.
 */
package com.elvevo.app.models.response;

public class Interface103Response  extends BaseResponse {


    public DO DO;

    public class DO
    {
        Gen Gen;
    }

    public static class Gen
    {
        int RC;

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
