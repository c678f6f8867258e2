/*
 * Request whose nested vars type holds an int messType and two strings, pushText and arrBenItem.
 */
package com.elvevo.app.models.requests;

public class Interface122Request extends BaseRequest {
    private Interface122Vars vars;

    public static class Interface122Vars {
        int messType;
        String pushText;
        String arrBenItem;
    }
}
