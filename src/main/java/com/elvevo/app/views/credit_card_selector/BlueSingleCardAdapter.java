/*
 * Single-card adapter that binds like the base adapter but leaves the selection icon untouched,
 * because its selection hook does nothing.
 */
package com.elvevo.app.views.credit_card_selector;

import com.raltevo.android.vhbuildertools.cards.CardType;
import com.elvevo.app.models.response.DO305;

public class  BlueSingleCardAdapter extends CardSelectorAdapter {

    public BlueSingleCardAdapter(DO305.DLCards card, CardType cardType) {
        super(card, cardType);
    }

    @Override
    protected void updateSelectionState(CardSelectorAdapter.CardViewHolder holder, int position) {
        //selectedIcon should not appear in this card type
    }
}
