package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.Oe.RecoverySendType;

public class Interface332Request extends BaseRequest {
    private Interface332Vars vars = new Interface332Vars();

    /**
     * The recovery type decides what the three strings hold: for a code sent by SMS the code and the
     * two stage values, for questions the phone and the two answers.
     */
    public Interface332Request(String code, RecoverySendType sendType, String value1, String value2) {
        vars.code = code;
        vars.sendType = sendType;
        vars.value1 = value1;
        vars.value2 = value2;
    }

    public static class Interface332Vars {
        String code;
        RecoverySendType sendType;
        String value1;
        String value2;
    }
}
