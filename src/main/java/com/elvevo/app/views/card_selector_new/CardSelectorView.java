package com.elvevo.app.views.card_selector_new;

import android.content.Context;
import android.util.AttributeSet;

import com.elvevo.app.models.response.DO305;
import com.elvevo.app.views.new_dl_cardselector.DLCardSelector;

import java.util.List;

/**
 * The card selector of the profile card-selection screen (layout profile_card_selection_fragment):
 * the horizontal card list of {@link DLCardSelector}, filled with the screen's cards. The screen
 * reads the chosen card through getSelectedCard when the user submits.
 */
public class CardSelectorView extends DLCardSelector {

    public CardSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given cards; the selection is read when needed, so no listener is set. */
    public void setData(List<DO305.DLCards> cards) {
        bindCards(cards, null);
    }
}
