/*
 * Carries no payload of its own; getResult returns the inherited CR.
 */
package com.elvevo.app.models.response;

public class Interface418Response extends BaseResponse {


    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

}
