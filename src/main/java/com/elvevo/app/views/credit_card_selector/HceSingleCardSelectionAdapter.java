/*
 * A single-select adapter that uses the default card in place of the main card, both for showing
 * the title and for the automatic first selection. Taps still go through the base onClick.
 */
package com.elvevo.app.views.credit_card_selector;

import android.view.View;

import com.raltevo.android.vhbuildertools.cards.CardType;
import com.elvevo.app.models.response.DO305;

import java.util.List;

public class HceSingleCardSelectionAdapter extends CardSelectorAdapter {

    public HceSingleCardSelectionAdapter(List<DO305.DLCards> cards, CardType cardType) {
        super(cards, cardType);
    }

    @Override
    protected void setTitleSelectedVisibility(CardViewHolder holder, int position) {
        if(cards.get(position).isDefaultCard()){
            if(holder.titleSelectedText!= null){
                holder.titleSelectedText.setVisibility(View.VISIBLE);
            }
        }else {
            if(holder.titleSelectedText!= null) {
                holder.titleSelectedText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void updateSelectionState(CardViewHolder holder, int position) {
        // Same rule as the base, keyed on isDefaultCard. While selectedPosition is -1, the first
        // default card to be bound becomes the selection.
        if (selectedPosition == -1 && cards.get(position).isDefaultCard()) {
            selectedPosition = position;
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else if (selectedPosition == position) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);

        }
    }
}
