/*
 * Gson model whose DO holds the field gen, matched by its lowercase name. isRedirect and
 * isSystemError come from BaseResponse.
 */
package com.elvevo.app.models.response;

public class Interface392Response extends BaseResponse {

    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    public class DO {
        Gen gen;
    }

    public class Gen {

        String Msg;
        int RC;
        int Status;
    }

}
