/*
 * Gson model whose DO wraps a Gen with RC, Msg, Token and Status; nothing here has a getter.
 */
package com.elvevo.app.models.response;

public class Interface394Response extends BaseResponse {
    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    public class DO {
        Gen Gen;
    }

    static public class Gen {
        int RC;
        String Msg;
        String Token;
        int Status;
    }
}
