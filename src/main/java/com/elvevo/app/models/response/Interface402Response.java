/*
 * Gson model with no body of its own; getResult returns the inherited CR.
 */
package com.elvevo.app.models.response;

public class Interface402Response extends BaseResponse {
    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }
}
