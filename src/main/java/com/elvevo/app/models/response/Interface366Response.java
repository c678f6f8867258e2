/*
 * Gson model for an answer whose DO holds a DO318 block and a Gen status block with Msg, RC and
 * Status. getResult returns the inherited CR unchanged, while isRedirect and isSystemError
 * dereference it, so those two need CR to be present in the answer.
 */
package com.elvevo.app.models.response;

public class Interface366Response extends BaseResponse {
    public Interface366Response.DO DO;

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

    public Interface366Response.DO getDO() {
        return DO;
    }

    public class DO {
        DO318 DO318;
        Gen Gen;

        public DO318 getDO318() {
            return DO318;
        }

        public Gen getGen() {
            return Gen;
        }

    }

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
