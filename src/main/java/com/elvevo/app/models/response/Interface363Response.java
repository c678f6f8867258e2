/*
 * Maps a reply whose "DO" key holds a DO363 block, returned by getContactListResponse, with result
 * checks delegated to the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

public class Interface363Response extends BaseResponse {

    public DO363 DO;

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

    public DO363 getContactListResponse() {
        return DO;
    }


}
