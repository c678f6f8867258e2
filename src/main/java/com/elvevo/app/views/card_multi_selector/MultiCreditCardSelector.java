package com.elvevo.app.views.card_multi_selector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.models.response.DO305.DLCards;
import com.raltevo.android.vhbuildertools.cards2.CardSelectorAdapter;
import com.raltevo.android.vhbuildertools.cards2.CardSpacingDecoration;
import com.raltevo.android.vhbuildertools.cards2.SelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of cards (layout multi_card_selector_item per card). With one card it only shows
 * it, checked; with a list the user picks any number of cards, and every change is reported to the
 * {@link OnCardsSelectedListener}.
 */
public class MultiCreditCardSelector extends RecyclerView implements SelectionListener {

    private final CardSelectorAdapter adapter = new CardSelectorAdapter(this);
    private List<DLCards> cards = new ArrayList<>();
    private OnCardsSelectedListener listener;

    public MultiCreditCardSelector(Context context) {
        this(context, null);
    }

    public MultiCreditCardSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new CardSpacingDecoration());
        setAdapter(adapter);
    }

    /** Shows the one card, checked and not selectable. */
    public void setSingleCardData(DLCards card) {
        adapter.showSingleCard(card);
    }

    /** Shows the cards to pick from, none of them selected. */
    public void setListData(List<DLCards> cards) {
        this.cards = cards;
        adapter.updateCards(cards);
    }

    public void setListener(OnCardsSelectedListener listener) {
        this.listener = listener;
    }

    /** Unselects every card, without telling the listener. */
    public void clearSelection() {
        adapter.updateCards(cards);
    }

    @Override
    public void onSelectionChanged(List<DLCards> selectedCards) {
        if (listener != null) {
            listener.onCardsSelected(selectedCards);
        }
    }

    public interface OnCardsSelectedListener {
        void onCardsSelected(List<DLCards> selected);
    }
}
