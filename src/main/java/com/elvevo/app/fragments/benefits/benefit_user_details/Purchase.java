package com.elvevo.app.fragments.benefits.benefit_user_details;

/**
 * One ordered variant of a benefit, as sent in the pVars JSON list of interface 120: the variant's
 * id and code and how many of it were ordered.
 */
public class Purchase {

    private int varId;
    private int quantity;
    private String varCode;

    public void setVarId(int varId) {
        this.varId = varId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setVarCode(String varCode) {
        this.varCode = varCode;
    }
}
