/*
 * A compound view that inflates one of several card-strip layouts, chosen by a card-type XML
 * attribute, and drives the RecyclerView inside it. initView reads the type, inflates the matching
 * layout into this view, and gives the recycler a horizontal CustomLinearLayoutManager and a
 * left-spacing decoration. Each setter builds a fresh adapter of a chosen kind for that same card
 * type and swaps it in. The selection getters read from whichever adapter is current.
 */
package com.elvevo.app.views.credit_card_selector;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.cards.CardType;
import com.raltevo.android.vhbuildertools.selection.SelectableCardAdapter;
import com.raltevo.android.vhbuildertools.settings.StyleableIds;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.views.contacts_scroller.CustomLinearLayoutManager;

import java.util.Arrays;
import java.util.List;

public class CreditCardSelectorDL extends LinearLayout {

    private RecyclerView recyclerView;
    private SpacingItemDecoration itemDecoration;
    private CardType cardType;
    private CardSelectorAdapter adapter;

    /**
     * Adds a gap on the left of every item. The gap is read from a dimension resource at
     * construction; in edit mode that read is skipped and the gap stays 0.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration() {
            if (!CreditCardSelectorDL.this.isInEditMode()) {
                spacing = (int) App.getAppContext().getResources().getDimension(R.dimen.credit_card_space);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
        }
    }

    /**
     * The only constructor is the XML one. It passes 0 as defStyle, which initView does not read.
     */
    public CreditCardSelectorDL(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Builds a plain adapter around a one-item list. It has no tag, so taps never reach a
     * fragment.
     */
    public void setAdapter(com.elvevo.app.models.response.DO305.DLCards card) {
        // For the adapter of only one card
        adapter = new CardSelectorAdapter(card,cardType);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Converts dp to pixels: 8 dp at density 2.0 gives 16 px. No relayout is requested here, so
     * the new gap appears when the list next lays out. The call does nothing if initView has not
     * run.
     */
    public void setSpacing(int spacing) {
        if (itemDecoration != null) {
            itemDecoration.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    spacing,
                    getResources().getDisplayMetrics());
        }
    }
    private void initView(Context context, AttributeSet attrs, int defStyle){
        LinearLayout view = null;
        if(attrs!=null) {
            // Reads the first attribute of StyleableIds.cardTypeAttrs. A missing attribute passes
            // -1 to CardType.fromInt.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.cardTypeAttrs);
            cardType = CardType.fromInt(a.getInt(0, -1));
            a.recycle();
        }
        // Inflating with this view as root attaches the layout and returns this view itself.
        // LOAN_FIXED reuses the united-list layout.
        if (cardType != null) {
            switch (cardType) {
                case CARD_SMALL:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_small, this);
                    break;
                case CARD_MEDIUM_SINGLE:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_medium_single, this);
                    break;
                case HCE_CUT_SINGLE:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_hce_cut_single, this);
                    break;
                case HCE_SUCCESS_SINGLE:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_hce_success, this);
                    break;
                case HCE_MULTI_CARDS:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_larg, this);
                    break;
                case HCE_MEDIUM_LIST:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_medium_list, this);
                    break;
                case HCE_UNITED_LIST:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_united_list, this);
                    break;
                case HCE_UNITED_SINGLE:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_united_single, this);
                    break;
                case LOAN_FIXED:
                    view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_credit_card_selector_united_list, this);
                    break;
            }

        }
        CustomLinearLayoutManager lm = new CustomLinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                true);
        // Requires a card type that the switch handled, and an inflated layout that contains an id
        // named recyclerView.
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(lm);
        itemDecoration = new SpacingItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * A plain adapter with no tag, so taps only move the highlight.
     */
    public void setAdapter(List<DO305.DLCards> cardList) {
        adapter = new CardSelectorAdapter(cardList,cardType);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Swaps in the adapter that hides titles and selects by default card.
     */
    public void setUpdatePhoneSingleCardSelectionAdapter(List<DO305.DLCards> cardList) {
        adapter = new UpdatePhoneSingleCardSelectionAdapter(cardList,cardType);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Stored in the CardSelectorAdapter field, so SelectableCardAdapter is a subclass of it.
     */
    public void setSelectableAdapter(List<DO305.DLCards> cardList, FragmentManager fm, String itemSelectedTag) {
        adapter = new SelectableCardAdapter(cardList,cardType, fm, itemSelectedTag);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Scrolls to one less than the given value, so setSelection(3) scrolls to position 2. The
     * selection itself is left unchanged.
     */
    public void setSelection(int position) {
        recyclerView.scrollToPosition(position -1);
    }

    /**
     * Swaps in the adapter whose title and auto-selection follow the default card.
     */
    public void setHceSingleCardSelectionAdapter(List<DO305.DLCards> cardList) {
        adapter = new HceSingleCardSelectionAdapter(cardList,cardType);
        recyclerView.setAdapter(adapter);
    }

    /**
     * After this call, getSelectedCards returns the adapter's own toggled list.
     */
    public void setHceMultiCardSelectionAdapter(List<DO305.DLCards> cardList) {
        adapter = new HceMultiCardSelectionAdapter(cardList,cardType);
        recyclerView.setAdapter(adapter);
    }
    public void setBlueSingleCard(com.elvevo.app.models.response.DO305.DLCards card) {
        adapter = new BlueSingleCardAdapter(card,cardType);
        recyclerView.setAdapter(adapter);
    }

    public void setGreySingleCard(com.elvevo.app.models.response.DO305.DLCards card) {
        adapter = new GreySingleCardAdapter(card,cardType);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Taps on this adapter are reported to the fragment found under the tag in fm.
     */
    public void setClickableAdapter(List<DO305.DLCards> object, FragmentManager fm, String tag) {
        adapter = new CardSelectorAdapter(object,cardType, fm , tag);
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {   return  recyclerView; }

    /**
     * Returns null before any adapter is set or when the list is empty. The multi-select adapter
     * always returns null here.
     */
    public DO305.DLCards getSelectedCard() {
        if (adapter == null || adapter.cards.size()==0) {
            return null;
        }

        return adapter.getSelectedCard();
    }

    /**
     * The multi-select adapter returns its live list. Other adapters wrap the single selection in
     * a fixed-size one-item list, which holds null when nothing is selected.
     */
    public List<DO305.DLCards> getSelectedCards() {
        if (adapter instanceof HceMultiCardSelectionAdapter) {
            return ((HceMultiCardSelectionAdapter) adapter).getSelectedCards();
        }
        else {
            return Arrays.asList(getSelectedCard());
        }
    }

    /**
     * Unlike setSelection, the value is used as given, with no offset.
     */
    public void scrollToPosition(int scrollStep) {
        recyclerView.getLayoutManager().scrollToPosition(scrollStep);
    }

    /**
     * Replaces the adapter's selection and redraws every item. Does nothing before an adapter is
     * set. The adapter of setSelectableAdapter also hands the card to its screen, as a tap does.
     */
    public void setSelectedCard(int selectedCard) {
        if (adapter != null) {
            adapter.setSelectedPosition(selectedCard);
        }
    }

}
