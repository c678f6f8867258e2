/*
 * Request carrying a user name, a password and a biom flag in vars, written by static helpers from
 * its only constructor.
 */
package com.elvevo.app.models.requests;

public class Interface329Request extends BaseRequest {
    private Interface329Vars vars = new Interface329Vars();

    /**
     * Unlike Interface305Request, this form takes no uId and no flag other than biom.
     */
    public Interface329Request(String uName, String pass, boolean biom) {
        Interface329Vars.setUName(vars, uName);
        Interface329Vars.setPass(vars, pass);
        Interface329Vars.setBiom(vars, biom);
    }

    public static class Interface329Vars {
        private String uName;
        private String pass;
        private boolean biom;

        static void setUName(Interface329Vars target, String uName) {
            target.uName = uName;
        }

        static void setPass(Interface329Vars target, String pass) {
            target.pass = pass;
        }

        static void setBiom(Interface329Vars target, boolean biom) {
            target.biom = biom;
        }
    }
}
