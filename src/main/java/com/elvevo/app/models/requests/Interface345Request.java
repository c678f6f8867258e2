/*
 * Sends a code, an account event and a screen action number in vars.
 */
package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;

public class Interface345Request extends BaseRequest {
    private Interface345Vars vars = new Interface345Vars();

    /**
     * screenAction is passed through as a plain int, and nothing here maps it to a screen.
     */
    public Interface345Request(String code, AccountEvent accountEvent, int screenAction) {
        vars.code = code;
        vars.accountEvent = accountEvent;
        vars.screenAction = screenAction;
    }

    public static class Interface345Vars {
        String code;
        AccountEvent accountEvent;
        int screenAction;
    }
}
