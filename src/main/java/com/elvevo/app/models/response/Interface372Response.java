/*
 * Gson model for an answer with a DO372 object, two error flags and a second result block read
 * from the key Cr. getResult, isRedirect and isSystemError use the inherited CR field, never cr.
 * Gson matches keys case-sensitively, so Cr fills only cr.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface372Response extends BaseResponse {
    public DO372 DO;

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

    public DO372 getDO() {
        return DO;
    }

    @SerializedName("Cr")
    private BaseResponse.CR cr;

    public BaseResponse.CR getCr() {
        return cr;
    }

    @SerializedName("IsCommonError")
    private boolean isCommonError;

    public boolean isCommonError() {
        return isCommonError;
    }

    @SerializedName("IsScreenError")
    private boolean isScreenError;

    public boolean isScreenError() {
        return isScreenError;
    }

}
