/*
 * Request with three constructors that fill the same vars from user name, password, uId and flags;
 * they differ only in how swUser and action are set.
 */
package com.elvevo.app.models.requests;

public class Interface305Request extends BaseRequest {
    private Interface305Vars vars = new Interface305Vars();

    public Interface305Request(String uName, String pass, int uId, boolean eP, boolean uRecreate, boolean gistInfo,boolean swUser) {
        vars.uName = uName;
        vars.pass = pass;
        vars.uId = uId;
        vars.eP = eP;
        vars.uRecreate = uRecreate;
        vars.gistInfo = gistInfo;
        vars.swUser = swUser;
    }

    /**
     * Six-argument form: swUser is fixed to false, and action stays at the int default 0.
     */
    public Interface305Request(String uName, String pass, int uId, boolean eP, boolean uRecreate, boolean gistInfo) {
        vars.uName = uName;
        vars.pass = pass;
        vars.uId = uId;
        vars.eP = eP;
        vars.uRecreate = uRecreate;
        vars.gistInfo = gistInfo;
        vars.swUser = false;
    }

    /**
     * Action form: swUser is also forced false, so one request cannot send both swUser true and an
     * action; the seven-argument form above leaves action at 0.
     */
    public Interface305Request(String uName, String pass, int uId, boolean eP, boolean uRecreate, boolean gistInfo,int action) {
        vars.uName = uName;
        vars.pass = pass;
        vars.uId = uId;
        vars.eP = eP;
        vars.uRecreate = uRecreate;
        vars.gistInfo = gistInfo;
        vars.swUser = false;
        vars.action = action;
    }

    public static class Interface305Vars {
        String uName;
        String pass;
        int uId;
        boolean eP;
        boolean uRecreate;
        boolean gistInfo;
        boolean swUser;
        int action;
    }
}
