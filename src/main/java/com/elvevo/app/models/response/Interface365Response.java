/*
 * Gson model for an answer whose DO object carries a DO318 block and a Gen block with Msg, RC,
 * Status and CCPhone. getResult returns the inherited CR as it is, but isRedirect and
 * isSystemError dereference it, so an answer without CR makes them throw NullPointerException.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface365Response extends BaseResponse {

    public Interface365Response.DO DO;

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

    public Interface365Response.DO getDO() {
        return DO;
    }

    /**
     * With no SerializedName, DO318 and Gen match JSON keys of exactly those names under Gson's
     * default naming.
     */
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
