/*
 * Gson model for an answer holding a DO369 object, which setDO can replace after parsing, plus a
 * raw Data string read from the top level. Status checks go through the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface369Response extends BaseResponse {

    public DO369 DO;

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

    public DO369 getDO() {
        return DO;
    }

    public void setDO(DO369 data) {
        this.DO = data;
    }

    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }


}
