package com.elvevo.app.models.response;

/**
 * Result checks dereference the inherited CR, so a response without CR throws a
 * NullPointerException.
 */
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
}
