/*
 * Gson model for a reply whose whole payload is a DO429 object under the "DO" key, returned by
 * getData.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interface429Response extends BaseResponse {
    @Expose
    @SerializedName(value = "DO")
    public DO429 DO;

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

    public DO429 getData() {
        return DO;
    }

}
