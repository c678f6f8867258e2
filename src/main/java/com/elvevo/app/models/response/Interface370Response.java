/*
 * Gson model for an answer whose DO holds a DO301 block and a Gen status block. Only Gen and its
 * Status have getters, so DO301, Msg and RC can be read only from this package.
 */
package com.elvevo.app.models.response;

public class Interface370Response extends BaseResponse {
    public Interface370Response.DO DO;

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

    public Interface370Response.DO getDO() {
        return DO;
    }

    public class DO {
        DO301 DO301;
        Interface370Response.Gen Gen;

        public Interface370Response.Gen getGen() {
            return Gen;
        }
    }

    public class Gen {
        String Msg;
        int RC;
        int Status;

        public int getStatus() {
            return Status;
        }
    }
}
