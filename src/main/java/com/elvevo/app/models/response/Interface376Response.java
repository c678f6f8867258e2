/*
 * Gson model whose DO wraps a Gen with Msg, RC and Status. No getters exist, so these fields can
 * be read only from this package.
 */
package com.elvevo.app.models.response;

public class Interface376Response extends BaseResponse {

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
        String Msg;
        int RC;
        int Status;
    }
}
