package com.raltevo.android.vhbuildertools.giftoffer;

import com.elvevo.app.models.response.Interface510Response;

/**
 * The gift registration offer shown by GiftOfferItemModel: the texts, image and button of the
 * panel that interface 510 returns.
 */
public class GiftOfferModel {

    private final Interface510Response.DO.Panel panel;

    public GiftOfferModel(Interface510Response.DO.Panel panel) {
        this.panel = panel;
    }

    public String getTitle() {
        return panel.getTt();
    }

    public String getSubtitle() {
        return panel.getTxt();
    }

    public String getImageUrl() {
        return panel.getImg();
    }

    public String getActionText() {
        return panel.getATxt();
    }

    public Interface510Response.Btn getAction() {
        return panel.getBtn();
    }
}
