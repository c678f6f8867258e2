/*
 * Models the 305 answer: its public DO305 payload is returned by both getData and getDO, and the
 * result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface305Response extends BaseResponse {

    public DO305 DO;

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

    public DO305 getData() {
        return DO;
    }

    /**
     * A second result block read from the "Cr" key, separate from the inherited CR that getResult
     * uses. IsCommonError and IsScreenError read false when absent.
     */
    @SerializedName("Cr")
    private BaseResponse.CR cr;

    public BaseResponse.CR getCr() {
        return cr;
    }

    public DO305 getDO() {
        return DO;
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
