/*
 * Models the 301 answer: Gson places its DO301 payload in DO, and the result checks delegate to
 * the inherited CR.
 */
package com.elvevo.app.models.response;

public class Interface301Response extends BaseResponse {
    DO301 DO;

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

    public DO301 getData() {
        return DO;
    }
}
