package com.raltevo.android.vhbuildertools.offers;

/**
 * Receives the order-button tap of a gift card offer card, with the offer's id.
 */
public interface OfferDetails {
    void selectOffer(String offerId);
}
