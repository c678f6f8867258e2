package com.raltevo.android.vhbuildertools.offers;

/**
 * One gift card offer as the offer card (layout home_page_my_gift_card_offer) shows it: its name
 * row (hidden when not visible), description and order-button text.
 */
public class OfferItem {

    private final String id;
    private final String label;
    private final String footer;
    private final String title;
    private final boolean visible;

    public OfferItem(String id, String label, String footer, String title, boolean visible) {
        this.id = id;
        this.label = label;
        this.footer = footer;
        this.title = title;
        this.visible = visible;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }
}
