/*
 * Request that copies nine constructor values into vars: seven strings plus the ints pInd and
 * amount.
 */
package com.elvevo.app.models.requests;

public class Interface119Request extends BaseRequest {
    private Interface119RequestVars vars = new Interface119RequestVars();

    public Interface119Request(String dtsCatNum,
                               String uId,
                               String eMail,
                               String phone,
                               String cNum,
                               int pInd,
                               String wantToMail,
                               int amount,
                               String uIdType) {
        // The constructor takes dtsCatNum first but assigns uId first; the order has no effect,
        // since each assignment writes a distinct field.
        vars.uId = uId;
        vars.dtsCatNum = dtsCatNum;
        vars.eMail = eMail;
        vars.phone = phone;
        vars.cNum = cNum;
        vars.pInd = pInd;
        // wantToMail is a string here, not a boolean, so the caller decides its textual form.
        vars.wantToMail = wantToMail;
        vars.amount = amount;
        vars.uIdType = uIdType;
    }

    public static class Interface119RequestVars {
        String dtsCatNum;
        String uId;
        String eMail;
        String phone;
        String cNum;
        int pInd;
        String wantToMail;
        int amount;
        String uIdType;
    }
}
