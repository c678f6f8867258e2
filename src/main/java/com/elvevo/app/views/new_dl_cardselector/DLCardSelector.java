/*
 * Horizontal card picker that inflates a list and gives it one of several card adapters. bindCards
 * and the set methods each replace the adapter. The adapter reports each pick to onCardSelected,
 * which forwards it to the CardSelectionListener. Selection queries read whichever adapter was set
 * last, and only a multi-select adapter can return several cards.
 */
package com.elvevo.app.views.new_dl_cardselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.cardselector.CardSpacingDecoration;
import com.raltevo.android.vhbuildertools.cardselector.CreditCardMultiSelectAdapter;
import com.raltevo.android.vhbuildertools.cardselector.CreditCardSelectorAdapter;
import com.raltevo.android.vhbuildertools.cardselector.OnCardSelectedListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305;

import java.util.Arrays;
import java.util.List;

public class DLCardSelector extends RelativeLayout implements OnCardSelectedListener
{
    private CreditCardSelectorAdapter cardAdapter;
    private CardSelectionListener listener;
    private RecyclerView recyclerView;

    public DLCardSelector(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void setupRecyclerView(View view)
    {
        recyclerView = view.findViewById(R.id.credit_card_selector_list);
        // Reverse layout is on, so the first card sits at the end of the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclerView.addItemDecoration(new CardSpacingDecoration());
    }

    private void initView(Context context)
    {
        // Inflated with no parent and then added as a child; the list must exist before any bind
        // or set call.
        View convertView = View.inflate(context, R.layout.dl_credit_card_selector, null);
        setupRecyclerView(convertView);
        addView(convertView);
    }

    @Override
    public void onCardSelected(int position, DO305.DLCards card)
    {
        if (listener != null)
        {
            listener.onCardChosen(position, card);
        }
    }

    public void bindCards(List<DO305.DLCards> cards, CardSelectionListener listener)
    {
        this.listener = listener;
        cardAdapter = new CreditCardSelectorAdapter(cards, this);
        recyclerView.setAdapter(cardAdapter);
    }

    public DO305.DLCards getSelectedCard()
    {
        // Returns null before any adapter is bound or when the adapter holds no cards.
        if (cardAdapter == null || cardAdapter.getItemCount() == 0)
        {
            return null;
        }
        else
            return cardAdapter.getSelectedCard();
    }

    public List<DO305.DLCards> getSelectedCards()
    {
        if (cardAdapter instanceof CreditCardMultiSelectAdapter)
            return ((CreditCardMultiSelectAdapter) cardAdapter).getSelectedCards();

        // A single-select adapter gives a one-element list, and that element is null when nothing
        // is available.
        return Arrays.asList(getSelectedCard());
    }

    public void setBlueSingleCard(DO305.DLCards card)
    {
        // Builds a single-select adapter from one card; unlike bindCards it keeps the current
        // listener.
        cardAdapter = new CreditCardSelectorAdapter(card, this);
        recyclerView.setAdapter(cardAdapter);
    }

    public void setHceMultiCardSelectionAdapter(List<DO305.DLCards> cards)
    {
        // After this, getSelectedCards returns the adapter's full selection instead of a
        // one-element list.
        cardAdapter = new CreditCardMultiSelectAdapter(cards, this);
        recyclerView.setAdapter(cardAdapter);
    }

    public void setHceSingleCardSelectionAdapter(List<DO305.DLCards> cards)
    {
        cardAdapter = new CreditCardSelectorAdapter(cards, this);
        recyclerView.setAdapter(cardAdapter);
    }

    public void setListener(CardSelectionListener listener)
    {
        this.listener = listener;
    }

    public void setSelectedCard(int index)
    {
        // Throws if no adapter has been set yet, since cardAdapter is null until then.
        cardAdapter.setSelected(index);
    }

    public interface CardSelectionListener
    {
        void onCardChosen(int position, DO305.DLCards card);
    }
}
