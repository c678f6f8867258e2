/*
 * A multi-select variant of the card adapter. Taps toggle cards in and out of its own
 * selectedCards list, and each bind shows the selection icon for cards in that list.
 * selectedPosition is never used. getSelectedCard always returns null, so callers must read
 * getSelectedCards. The title view is left as the layout inflated it, and taps are never reported
 * to a fragment.
 */
package com.elvevo.app.views.credit_card_selector;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.cards.CardType;
import com.elvevo.app.models.response.DO305;

import java.util.ArrayList;
import java.util.List;

public class HceMultiCardSelectionAdapter extends CardSelectorAdapter{

    /**
     * Holds card objects in tap order and matches them through contains and remove, which use
     * equals. A card is added only when absent, so there are no duplicates.
     */
    private List<com.elvevo.app.models.response.DO305.DLCards> selectedCards = new ArrayList<>();

    public HceMultiCardSelectionAdapter(List<com.elvevo.app.models.response.DO305.DLCards> cards, CardType cardType) {
        super(cards, cardType);
    }
    @Override
    public com.elvevo.app.models.response.DO305.DLCards getSelectedCard() {
        return null;
    }

    @Override
    protected void setTitleSelectedVisibility(CardViewHolder holder, int position) {
        //title visibility is not updated in this card type
    }

    @Override
    protected void updateSelectionState(CardViewHolder holder, int position) {
        if (selectedCards.contains(cards.get(position))) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Returns the live list, so changes made by a caller also change what the rows show on the
     * next redraw.
     */
    public List<DO305.DLCards> getSelectedCards() {
        return selectedCards;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (cardType == null) {
            return;
        }
        // LOAN_FIXED is absent here, unlike the base onClick, so its taps do nothing.
        switch (cardType) {
            case HCE_MULTI_CARDS:
            case HCE_MEDIUM_LIST:
            case CARD_SMALL:
            case HCE_UNITED_LIST:
                // Toggle example: tapping A gives [A], tapping B gives [A, B], and tapping A again
                // gives [B].
                if (selectedCards.contains(cards.get(position))) {
                    selectedCards.remove(cards.get(position));
                } else {
                    selectedCards.add(cards.get(position));
                }
                notifyDataSetChanged();
                if(view.getParent() instanceof RecyclerView){
                    View recyclerView=(View)view.getParent();
                    LinearLayoutManager layoutManager=( LinearLayoutManager)((RecyclerView)recyclerView).getLayoutManager();
                    int first =layoutManager.findFirstVisibleItemPosition();
                    int last=layoutManager.findLastVisibleItemPosition();
                    if(position<first||position>last){
                        layoutManager.scrollToPosition(position);
                    }
                }

                break;
        }
    }

}
