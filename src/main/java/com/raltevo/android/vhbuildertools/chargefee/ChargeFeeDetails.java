package com.raltevo.android.vhbuildertools.chargefee;

import com.elvevo.app.models.response.Interface470Response;

import java.util.ArrayList;

/**
 * The charge fee of a transaction (interface 470) as the charge-fee screen's binding
 * (PerutHiyuvimCardChargeFeeBinding / ChargeFeeInfoBinding) reads it. The lists are handed out as
 * copies, so the binding cannot change the response.
 */
public class ChargeFeeDetails {

    private final Interface470Response.DO.Data data;

    public ChargeFeeDetails(Interface470Response.DO response) {
        this.data = response.getData();
    }

    public String getTitle() {
        return data.getTitle();
    }

    public String getSecondarySubtitle() {
        return data.getSecondarySubtitle();
    }

    /** The header text (0) and the fee title (1). */
    public ArrayList<String> getHeaderLines() {
        return data.getHeaderLines() == null ? null : new ArrayList<>(data.getHeaderLines());
    }

    public String getFirstSectionInfo() {
        return data.getFirstSectionInfo();
    }

    public String getFeeAmount() {
        return data.getFeeAmount();
    }

    /** The fee description (0), its note (1) and its value (2). */
    public ArrayList<String> getFeeLines() {
        return data.getFeeLines() == null ? null : new ArrayList<>(data.getFeeLines());
    }

    public String getFeeInfo() {
        return data.getFeeInfo();
    }

    public String getDaysSum() {
        return data.getDaysSum();
    }

    public String getAdditionalInfo() {
        return data.getAdditionalInfo();
    }

    public boolean isActive() {
        return data.isActive();
    }
}
