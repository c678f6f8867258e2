/*
 * Maps a reply whose "DO" key holds a DO318 block, returned by both getPaymentListResponse and
 * getDO, next to a plain "Data" string; result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface318Response extends BaseResponse {

    public DO318 DO;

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

    public DO318 getPaymentListResponse() {
        return DO;
    }

    public DO318 getDO() {
        return DO;
    }

    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }
}
