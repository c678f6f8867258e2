/*
 * Reads the panel total text from a response once, at construction, and returns it from getValue.
 */
package com.raltevo.android.vhbuildertools.giftcard3;

import com.elvevo.app.models.response.Interface504Response;

public class GiftCardSummary {

    private String value;

    public GiftCardSummary (Interface504Response response) {

        this.value = response.getDO().getPnl().getTt();
    }

    public String getValue() {
        return value;
    }
}
