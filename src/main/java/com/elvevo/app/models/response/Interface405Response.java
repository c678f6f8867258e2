/*
 * Models a Gson-parsed reply: the public DO field holds a Gen block whose Msg, RC and Status take
 * JSON keys of the same names under Gson's default naming. The result, redirect and system-error
 * checks read the inherited CR, not DO.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface405Response extends BaseResponse {

    public class DO {
        Gen Gen;

        public Gen getGeneral () { return Gen; }

        public Gen getGen() {
            return Gen;
        }
    }

    public static class Gen {
        String Msg;
        int RC;
        int Status;

        public String getMsg () { return Msg; }
        public int getStatus () { return Status; }


        public String getMessage() {
            return Msg;
        }
    }

    public DO DO;

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    @Override
    public boolean isRedirect() {
        // Dereferences CR directly, so CR must be set on the parsed reply; if it is null this
        // throws NullPointerException rather than returning false.
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }
}
