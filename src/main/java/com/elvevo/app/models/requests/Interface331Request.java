/*
 * Carries card details (number, CVV and date), an identity document type and number, and whether
 * the account may be changed, all put into vars unchanged.
 */
package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.enums.DocumentType;

public class Interface331Request extends BaseRequest {
    private Interface331Vars vars = new Interface331Vars();

    /**
     * The date string is kept as given, and no format is checked.
     */
    public Interface331Request(String creditNumber, String cvv, String date, DocumentType idType, int id, boolean canChangeAccount) {
        vars.creditNumber = creditNumber;
        vars.cvv = cvv;
        vars.date = date;
        vars.idType = idType;
        vars.id = id;
        vars.canChangeAccount = canChangeAccount;
    }

    public static class Interface331Vars {
        String creditNumber;
        String cvv;
        String date;
        DocumentType idType;
        int id;
        boolean canChangeAccount;
    }
}
