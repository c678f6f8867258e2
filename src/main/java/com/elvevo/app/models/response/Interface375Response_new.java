/*
 * Gson model holding a DO375 object under the DO key. The status checks delegate to the inherited
 * CR, which must be present.
 */
package com.elvevo.app.models.response;

public class Interface375Response_new extends BaseResponse {

    public DO375 DO;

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

    public DO375 getDO() {
        return DO;
    }
}
