package com.raltevo.android.vhbuildertools.cardlist;

import com.raltevo.android.vhbuildertools.cards4.CardDetails;

/**
 * The list of rechargeable cards (layout home_page_debit_rechargeable): each row's binding hands
 * the card and its status button to the {@link ActionHandler} set on it.
 */
public final class CardListAdapter {

    private CardListAdapter() {
    }

    public interface ActionHandler {
        void onCardClick(CardDetails card);

        void onStatusClick(CardDetails card);
    }
}
