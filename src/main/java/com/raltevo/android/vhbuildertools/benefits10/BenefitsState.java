/*
 * Holds mutable state for a benefits view as plain fields with getters and setters: the benefits
 * list and their ids, a ban object, a position, a message, a total and five boolean flags. No
 * setter validates or copies its argument, so the array and list are shared with whoever passed
 * them in. Every field keeps its Java default (null, zero or false) until its setter is called.
 */
package com.raltevo.android.vhbuildertools.benefits10;

import com.elvevo.app.models.response.Interface111Response;

import java.util.List;

public class BenefitsState {


    /**
     * Stored by reference, so later changes the caller makes to the array show through
     * getBenefitIds.
     */
    private int[] benefitIds;
    /**
     * Starts at 0 and is never checked against the size of the benefits list.
     */
    private int position;
    private Interface111Response.ClBan clBan;
    private List<Interface111Response.DLBenefits> benefits;
    private boolean active;
    private String message;
    private boolean selected;
    private boolean loaded;
    private boolean expanded;
    private boolean visible;
    /**
     * Set independently of benefits, so it need not match the list's size.
     */
    private int total;

    public int[] getBenefitIds() {
        return benefitIds;
    }

    public int getPosition() {
        return position;
    }

    public Interface111Response.ClBan getClBan() {
        return clBan;
    }

    public List<Interface111Response.DLBenefits> getBenefits() {
        return benefits;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBenefitIds(int[] benefitIds) {
        this.benefitIds = benefitIds;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setClBan(Interface111Response.ClBan clBan) {
        this.clBan = clBan;
    }

    public void setBenefits(List<Interface111Response.DLBenefits> benefits) {
        this.benefits = benefits;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
