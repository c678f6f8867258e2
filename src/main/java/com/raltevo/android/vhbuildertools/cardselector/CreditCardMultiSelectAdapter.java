/*
 * Turns the single-choice card selector into a toggle list. Each tap adds or removes that card
 * from a selection list, and the whole list is rebound. Binding then shows the selection icon for
 * every card in the list instead of the parent's single selected position.
 */
package com.raltevo.android.vhbuildertools.cardselector;

import android.view.View;

import com.elvevo.app.models.response.DO305;

import java.util.ArrayList;
import java.util.List;

public class CreditCardMultiSelectAdapter extends CreditCardSelectorAdapter {

    /**
     * Holds card objects rather than positions, and is matched with contains/remove, so equality
     * of DLCards decides which entry a tap toggles.
     */
    private List<DO305.DLCards> selectedCards = new ArrayList<>();

    public CreditCardMultiSelectAdapter(List<DO305.DLCards> list, OnCardSelectedListener listener) {
        super(list,listener);
    }

    @Override
    protected void bindClick(final CardViewHolder card, int position) {
        // The position is stored in the tag at bind time and read back on click, because the
        // listener outlives the bind call.
        card.itemView.setTag(position);
        card.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer)v.getTag();
                // A tap on a selected card removes it, and a tap on any other card adds it, so
                // repeated taps alternate.
                if (selectedCards.contains(cards.get(pos)))
                    selectedCards.remove(cards.get(pos));
                else
                    selectedCards.add(cards.get(pos));
                // A full rebind is needed because any visible item's icon may depend on the list,
                // and updateSelectionIcon reads it.
                notifyDataSetChanged();
                scrollIntoView(v, pos);
            }
        });
    }

    @Override
    protected void updateSelectionIcon(CardViewHolder card, int position) {
        // Replaces the parent's logic, so the parent's rule of selecting the main card when
        // nothing is chosen does not apply here.
        if (selectedCards.contains(cards.get(position)))
            card.selectedIcon.setVisibility(View.VISIBLE);
        else
            card.selectedIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the live list itself, so changes the caller makes show up in the adapter on its next
     * bind.
     */
    public List<DO305.DLCards> getSelectedCards() {
        return selectedCards;
    }
}
