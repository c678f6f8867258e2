package com.raltevo.android.vhbuildertools.benefits;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface613Response;

/**
 * One row of the travel benefits list (613): a benefit (title, subtitle as description, image), or
 * the closing "no more benefits" row with its title and reload button.
 */
public class ItemDetails {

    private final int type;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final ClientButton button;
    private final Interface613Response.Benefit benefit;

    public ItemDetails(Interface613Response.Benefit benefit) {
        this.type = benefit.getType();
        this.title = benefit.getTitle();
        this.description = benefit.getSubTitle();
        this.imageUrl = benefit.getIm();
        this.button = null;
        this.benefit = benefit;
    }

    public ItemDetails(Interface613Response.NoMoreBenefitsObject noMoreBenefits) {
        this.type = noMoreBenefits.getType();
        this.title = noMoreBenefits.getTitle();
        this.description = null;
        this.imageUrl = null;
        this.button = noMoreBenefits.getReloadButton();
        this.benefit = null;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ClientButton getButton() {
        return button;
    }

    /**
     * The benefit this row shows; null for the "no more benefits" row.
     */
    public Interface613Response.Benefit getBenefit() {
        return benefit;
    }
}
