/*
 * A single-select adapter that hides the title on every card and auto-selects the first default
 * card bound while nothing is chosen.
 */
package com.elvevo.app.views.credit_card_selector;

import android.view.View;

import com.raltevo.android.vhbuildertools.cards.CardType;
import com.elvevo.app.models.response.DO305;

import java.util.List;

public class UpdatePhoneSingleCardSelectionAdapter extends CardSelectorAdapter {

    public UpdatePhoneSingleCardSelectionAdapter(List<DO305.DLCards> cards, CardType cardType) {
        super(cards, cardType);
    }

    @Override
    protected void setTitleSelectedVisibility(CardViewHolder holder, int position) {
        // Both branches hide the title, so isDefaultCard makes no visible difference here.
        if(cards.get(position).isDefaultCard()){
            if(holder.titleSelectedText!= null){
                holder.titleSelectedText.setVisibility(View.INVISIBLE);
            }
        }else {
            if(holder.titleSelectedText!= null) {
                holder.titleSelectedText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void updateSelectionState(CardViewHolder holder, int position) {

        // The base rule keyed on isDefaultCard. While selectedPosition is -1, the first default
        // card bound becomes the selection, and later binds compare against that position.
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
