/*
 * Sends either a register event or an action type in vars, never both.
 */
package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.enums.RegisterType;
import com.raltevo.android.vhbuildertools.enums.ActionType;

public class Interface334Request extends BaseRequest {
    private Interface334Vars vars = new Interface334Vars();

    public Interface334Request(RegisterType event) {
        vars.event = event;
    }

    /**
     * Each constructor sets one field and leaves the other null.
     */
    public Interface334Request(ActionType actionType) {
        vars.actionType = actionType;
    }

    public static class Interface334Vars {
        RegisterType event;
        ActionType actionType;
    }
}
