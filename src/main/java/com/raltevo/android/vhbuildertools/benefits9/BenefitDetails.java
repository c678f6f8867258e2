/*
 * Holds one benefit's display data: its code, title, subtitle, display order and index, together
 * with the response objects it was built from. Every field is set and read through plain
 * accessors, with no validation or defaults beyond Java's null and zero. The class is
 * Serializable, so Java serialization can write an instance only if the referenced Ben and
 * DLBenVar objects are serializable as well.
 */
package com.raltevo.android.vhbuildertools.benefits9;

import com.elvevo.app.models.response.DO117;
import com.elvevo.app.models.response.Interface114Response;

import java.io.Serializable;

public class BenefitDetails implements Serializable {
    private String code;
    private int displayOrder, benefitIndex;
    private String title, subtitle;
    /**
     * The raw benefit entry from the 114 response; callers can read fields here that the flattened
     * title and subtitle leave out.
     */
    private Interface114Response.Ben benefit;
    private DO117.DLBenVar benefitVar;

    public DO117.DLBenVar getBenefitVar() {
        return benefitVar;
    }

    public Interface114Response.Ben getBenefit() {
        return benefit;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getCode() {
        return code;
    }

    public int getBenefitIndex() {
        return benefitIndex;
    }

    public void setBenefitVar(DO117.DLBenVar benefitVar) {
        this.benefitVar = benefitVar;
    }

    public void setBenefit(Interface114Response.Ben benefit) {
        this.benefit = benefit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBenefitIndex(int benefitIndex) {
        this.benefitIndex = benefitIndex;
    }
}
