package com.raltevo.android.vhbuildertools.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvevo.app.models.response.DO305;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.raltevo.android.vhbuildertools.cards.CardType;

import java.util.List;

/**
 * The adapter of CreditCardSelectorDL.setSelectableAdapter (the card page, the loans wizard, the fixed
 * charge, the card forms, the payment gateway). A selection made in code (setSelectedPosition, through
 * CreditCardSelectorDL.setSelectedCard) also hands the selected card to the CardClickListener found by the
 * tag, as a tap does (onClick), so the screen shows what a tap on that card shows. The value may be a list
 * position or a card index, as getSelectedCard reads it; onCardSelected gets the card's list position.
 */
public class SelectableCardAdapter extends CardSelectorAdapter {

    public SelectableCardAdapter(List<DO305.DLCards> cards, CardType cardType, FragmentManager fragmentManager, String tag) {
        super(cards, cardType, fragmentManager, tag);
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
        DO305.DLCards card = getSelectedCard();
        // No card (-1 or an unknown index) or no tag: nothing to hand on.
        if (card == null || "".equals(tag)) {
            return;
        }
        Fragment listener = fragmentManager.findFragmentByTag(tag);
        if (listener != null) {
            if (listener instanceof CardClickListener) {
                ((CardClickListener) listener).onCardClicked(card.getIndex(), card);
                ((CardClickListener) listener).onCardSelected(cards.indexOf(card));
            } else {
                throw new IllegalArgumentException(listener + " does not implement CardClickListener");
            }
        }
    }
}
