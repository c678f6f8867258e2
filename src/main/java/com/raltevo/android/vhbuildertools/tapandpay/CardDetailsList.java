package com.raltevo.android.vhbuildertools.tapandpay;

import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The card tokens of a callback as a modifiable list; a null array gives an empty list. */
final class CardDetailsList {
    private CardDetailsList() {
    }

    static List<PushCardDetails> of(PushCardDetails[] cards) {
        if (cards == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(cards));
    }
}
