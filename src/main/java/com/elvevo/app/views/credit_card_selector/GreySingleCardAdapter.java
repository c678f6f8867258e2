/*
 * Single-card adapter that shows no selection icon and gives the one row an unchecked-card
 * background on every bind.
 */
package com.elvevo.app.views.credit_card_selector;

import com.raltevo.android.vhbuildertools.cards.CardType;
import com.elvevo.app.models.response.DO305;

public class GreySingleCardAdapter extends CardSelectorAdapter {


    public GreySingleCardAdapter(DO305.DLCards card, CardType cardType) {
        super(card, cardType);
    }
    @Override
    protected void updateSelectionState(CardViewHolder holder, int position) {
        //selectedIcon should not appear in this card type
        holder.cardView.setBackgroundResource(com.renletix.leumicard.R.drawable.credit_card_selector_uncheck);
    }
}
