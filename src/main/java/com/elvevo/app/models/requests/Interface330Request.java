/*
 * Builds the request body for a call that carries an account event, two security question ids with
 * their answers, four consent flags and a privacy statement id. Every field goes straight into
 * vars, the object that holds this call's values.
 */
package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;

public class Interface330Request extends BaseRequest {
    private Interface330Vars vars = new Interface330Vars();

    /**
     * Nothing is checked or changed here, so a null event or a null answer stays null in vars.
     */
    public Interface330Request(AccountEvent accountEvent, String question1Answer, String question2Answer, int question1ID, int question2ID, boolean push, boolean location, boolean alerts, boolean gistInfo, int privacyStatementId) {
        vars.accountEvent = accountEvent;
        vars.question1Answer = question1Answer;
        vars.question2Answer = question2Answer;
        vars.question1ID = question1ID;
        vars.question2ID = question2ID;
        vars.push = push;
        vars.location = location;
        vars.alerts = alerts;
        vars.gistInfo = gistInfo;
        vars.privacyStatementId = privacyStatementId;
    }

    public static class Interface330Vars {
        AccountEvent accountEvent;
        String question1Answer;
        String question2Answer;
        int question1ID;
        int question2ID;
        boolean push;
        boolean location;
        boolean alerts;
        boolean gistInfo;
        int privacyStatementId;
    }
}
