package com.raltevo.android.vhbuildertools.cardactions;

import android.view.View;

import com.raltevo.android.vhbuildertools.cards4.CardDetails;

/**
 * The clicks of one card row (layout home_page_debit_item): its binding hands the card, its
 * indication and its action button to the {@link ActionHandler} set on it.
 */
public final class CardActions {

    private CardActions() {
    }

    public interface ActionHandler {
        void onCardClick(CardDetails card);

        void onInfoClick(View view, String message, String title);

        void onActionClick(CardDetails card);
    }
}
