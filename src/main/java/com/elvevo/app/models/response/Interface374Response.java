/*
 * Gson model whose DO wraps a Gen holding a Status int. With no getDO or other getters, only code
 * in this package can read them.
 */
package com.elvevo.app.models.response;

public class Interface374Response extends BaseResponse {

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

    public class DO {
        Gen Gen;
    }

    public static class Gen {
        int Status;
    }
}
