/*
 * Carries a loan's sum, time, package and selected card in vars. Depending on the constructor, it
 * adds either an agreement step (nid, agree and signature) or a selected index.
 */
package com.elvevo.app.models.requests;

public class Interface413Request extends BaseRequest {
    private Interface413Vars vars = new Interface413Vars();

    public Interface413Request(int loanSum, int loanTime, int loanPackageId, int selectedCard, int nid, AgreeType agree, String signature) {
        vars.loanSum = loanSum;
        vars.loanTime = loanTime;
        vars.loanPackageId = loanPackageId;
        vars.selectedCard = selectedCard;
        vars.nid = nid;
        vars.agree = agree;
        vars.signature = signature;
    }

    /**
     * This form leaves nid, agree and signature null; the other form leaves selectedIndex null.
     */
    public Interface413Request(int loanSum, int loanTime, int loanPackageId, int selectedCard, int selectedIndex) {
        vars.loanSum = loanSum;
        vars.loanTime = loanTime;
        vars.loanPackageId = loanPackageId;
        vars.selectedCard = selectedCard;
        vars.selectedIndex = selectedIndex;
    }

    /**
     * The customer's answer to the loan agreement; Gson sends the constant's name.
     */
    public enum AgreeType {
        OK,
        NOT_OK
    }

    public static class Interface413Vars {
        int loanSum;
        int loanTime;
        int loanPackageId;
        int selectedCard;
        /**
         * nid and selectedIndex are boxed, so the constructor that does not set them leaves them
         * null instead of 0.
         */
        Integer nid;
        AgreeType agree;
        String signature;
        Integer selectedIndex;
    }
}
