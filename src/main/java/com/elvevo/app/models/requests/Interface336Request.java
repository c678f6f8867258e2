/*
 * Pairs a register event with a section number, and puts both into vars unchanged; a null event
 * stays null.
 */
package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.enums.RegisterType;

public class Interface336Request extends BaseRequest {
    private Interface336Vars vars = new Interface336Vars();

    public Interface336Request(RegisterType event, int sectionNum) {
        vars.event = event;
        vars.sectionNum = sectionNum;
    }

    public static class Interface336Vars {
        RegisterType event;
        int sectionNum;
    }
}
