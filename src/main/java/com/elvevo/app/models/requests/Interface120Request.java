/*
 * Request that copies eleven constructor values into a nested class named Interface119RequestVars,
 * a type local to this class and distinct from Interface119Request's nested class of that name.
 */
package com.elvevo.app.models.requests;

public class Interface120Request extends BaseRequest {
    private Interface119RequestVars vars = new Interface119RequestVars();

    public Interface120Request(String uId,
                               String uIdType,
                               String fName,
                               String lName,
                               String cNum,
                               String exDate,
                               String eMail,
                               boolean eMailInd,
                               String phone,
                               String pVars,
                               String dtsCatNum) {
        vars.uId = uId;
        vars.uIdType = uIdType;
        vars.fName = fName;
        vars.lName = lName;
        vars.cNum = cNum;
        vars.exDate = exDate;
        vars.eMail = eMail;
        // eMailInd is a boolean here, while Interface119Request sends its mail choice as the
        // string wantToMail.
        vars.eMailInd = eMailInd;
        vars.phone = phone;
        vars.pVars = pVars;
        vars.dtsCatNum = dtsCatNum;
    }

    public static class Interface119RequestVars {
        /**
         * dtsCatNum is the last constructor parameter but the first declared field.
         */
        String dtsCatNum;

        String uId;
        String uIdType;
        String fName;
        String lName;
        String cNum;
        String exDate;
        String eMail;
        boolean eMailInd;
        String phone;
        String pVars;
    }
}
