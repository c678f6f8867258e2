/*
 * Gson model holding a DO388 object; getData and getDO return the same reference. The status
 * checks delegate to the inherited CR, which must be present.
 */
package com.elvevo.app.models.response;

public class Interface388Response extends BaseResponse {

    public DO388 DO;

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

    /**
     * The same object as getDO.
     */
    public DO388 getData() {
        return DO;
    }

    public DO388 getDO() {
        return DO;
    }

}
